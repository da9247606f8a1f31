/*
 * Stand-in for the launcher library's DownloadListener (not served): told of a download job's
 * progress and of its end.
 */
package net.minecraft.launcher.updater.download;

public interface DownloadListener {

    void onDownloadJobFinished(DownloadJob job);

    void onDownloadJobProgressChanged(DownloadJob job);
}
