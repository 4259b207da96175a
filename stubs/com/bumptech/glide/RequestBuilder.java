// Stand-in for Glide's request builder: into() reads the URL (java.net.URL, so http(s) and file:
// both work) off the main thread, decodes it with BitmapFactory and sets the bitmap on the view on
// the main thread. A failure is logged (Log.e, tag "Glide").
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestBuilder {
    private static final String TAG = "Glide";
    private static final ExecutorService loader = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "glide-stand-in-loader");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final String url;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(String url) {
        this.url = url;
    }

    /**
     * The given options replace the held ones outright, unlike Glide, where apply merges them.
     */
    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Runs from any thread, reads the URL afresh every time with no cache, and ignores the
     * options, unlike Glide, whose into() must be called on the main thread.
     */
    public void into(final ImageView view) {
        final Handler main = new Handler(Looper.getMainLooper());
        loader.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try {
                    bitmap = decode(url);
                } catch (Exception e) {
                    Log.e(TAG, "Load failed for " + url, e);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private static Bitmap decode(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not a decodable image");
            }
            return bitmap;
        } finally {
            in.close();
        }
    }
}
