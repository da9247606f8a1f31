/*
 * One entry of the language list: "en_US=English (eng)" gives name "English", id "en", country
 * "US", code "eng"; icon is the folder of the language icons.
 */
package veltavel.global.localization.language;

public final class Language {

    private final String name;
    private final String id;
    private final String country;
    private final String code;
    private final String icon;

    public Language(final String name, final String id, final String country, final String code, final String icon) {
        this.name = name;
        this.id = id;
        this.country = country;
        this.code = code;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }
}
