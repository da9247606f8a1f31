/*
 * Stand-in for the launcher library's DownloadJob (not served): downloads a set of files on a
 * thread pool, counts the finished files and the failures, and tells its listener of the
 * progress after each file and of the end once every file is done. waitUntilFinished returns
 * after the listener was told of the end.
 */
package net.minecraft.launcher.updater.download;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

public final class DownloadJob {

    private final String name;
    private final DownloadListener listener;
    private final List<Downloadable> downloadables = new ArrayList<Downloadable>();
    private final CountDownLatch finished = new CountDownLatch(1);
    private int done;
    private int failures;

    public DownloadJob(final String name, final DownloadListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public synchronized void addDownloadables(final Collection<Downloadable> downloadables) {
        this.downloadables.addAll(downloadables);
    }

    public void startDownloading(final ThreadPoolExecutor executor) {
        final List<Downloadable> files;
        synchronized (this) {
            files = new ArrayList<Downloadable>(this.downloadables);
        }
        System.out.println("Download job '" + this.name + "' started: " + files.size() + " files");
        if (files.isEmpty()) {
            finish();
        }
        for (final Downloadable file : files) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    boolean failed = false;
                    try {
                        file.download();
                    } catch (IOException e) {
                        failed = true;
                        System.out.println("Could not download " + file.getUrl() + " to " + file.getTarget() + ": " + e);
                    }
                    fileDone(failed);
                }
            });
        }
    }

    private synchronized void fileDone(final boolean failed) {
        this.done++;
        if (failed) {
            this.failures++;
        }
        this.listener.onDownloadJobProgressChanged(this);
        if (this.done == this.downloadables.size()) {
            finish();
        }
    }

    private void finish() {
        System.out.println("Download job '" + this.name + "' finished with " + getFailures() + " failures");
        this.listener.onDownloadJobFinished(this);
        this.finished.countDown();
    }

    public void waitUntilFinished() throws InterruptedException {
        this.finished.await();
    }

    public synchronized int getFailures() {
        return this.failures;
    }

    /** @return the share of finished files, from 0 to 100 */
    public synchronized float getProgress() {
        return this.downloadables.isEmpty() ? 100f : 100f * this.done / this.downloadables.size();
    }
}
