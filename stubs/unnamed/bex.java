/*
 * Stand-in for the game's local player (bex, Minecraft 1.6.4, client side): the player of the
 * client's game, named after its session.
 */
package unnamed;

public class bex extends uf
{
    public final atv mc;

    public bex(atv mc, abw world)
    {
        super(world, mc.U.a);
        this.mc = mc;
    }
}
