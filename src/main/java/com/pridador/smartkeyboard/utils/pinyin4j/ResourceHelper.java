/*
 * Opens a named file from the application's assets through the application context, buffered; the
 * caller owns and must close the stream.
 */
package com.pridador.smartkeyboard.utils.pinyin4j;

import android.content.res.AssetManager;

import com.pridador.smartkeyboard.application.ImeApplication;

import java.io.BufferedInputStream;
import java.io.IOException;

class ResourceHelper {

    public static BufferedInputStream openAsset(String fn) throws IOException {
        AssetManager mgr = ImeApplication.getContext().getAssets();
        return new BufferedInputStream(mgr.open(fn));
    }

}
