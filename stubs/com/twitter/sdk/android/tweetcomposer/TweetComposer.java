/*
 * Stand-in for the Twitter kit's tweet composer, which no registry here serves. With no Twitter
 * app to hand the tweet to, show() opens the composer's web address with the text and the link.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

public class TweetComposer {

    public static class Builder {

        private final Context context;
        private String text = "";
        private URL url;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public void show() {
            Uri.Builder uri = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                    .appendQueryParameter("text", text);
            if (url != null) {
                uri.appendQueryParameter("url", url.toString());
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
        }
    }
}
