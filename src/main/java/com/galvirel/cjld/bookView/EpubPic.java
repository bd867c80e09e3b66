package com.galvirel.cjld.bookView;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.http.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads one picture of a chapter into the read cache, where BookModel's text points at it
 * (root/bookIdepub/name), then leaves BaseApplication's download map and tells its listener.
 */
public class EpubPic implements Runnable {
    private final String url;
    private final int bookId;
    private final DownloadFinishListener listener;

    public interface DownloadFinishListener {
        void downloadFinish();
    }

    public EpubPic(String url, int bookId, DownloadFinishListener listener) {
        this.url = url;
        this.bookId = bookId;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The file name is the url's last path segment, so two pictures of one book with the same
        // name share a file: .../img/a.png for book 7 lands in root/7epub/a.png.
        File file = new File(BaseApplication.getInstance().getReadConfig().getReadCacheRoot() + "/" + bookId + "epub/"
                + url.substring(url.lastIndexOf("/") + 1));
        // blockingForEach rethrows a failed request, or an IOException from the copy, as a
        // RuntimeException, so either way the partly written file is deleted.
        try {
            // the body is read while the call is open: taking it out of the stream first would
            // cancel the call under it
            ApiClient.getInstance().getApi().download(url).blockingForEach(body -> {
                // Made only once a body has come, so a request that fails early makes no folder.
                file.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // With a non-empty buffer, read waits for at least one byte, so the copy ends
                    // only at -1.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            });
        } catch (RuntimeException e) {
            // A picture that can't be had takes no room on the page.
            file.delete();
        }
        // the listener sees the map as this download left it, so only the last one finds it empty
        synchronized (BaseApplication.getDownloadEpubPicMap()) {
            BaseApplication.getDownloadEpubPicMap().remove(url);
            listener.downloadFinish();
        }
    }
}
