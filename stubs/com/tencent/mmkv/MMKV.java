// Stand-in for Tencent's MMKV key-value store (com.tencent:mmkv), whose AAR runs only through its
// native library and so cannot run on the JVM. Written from the callers (MMKvUtils): it keeps each
// store as a JSON file <rootDir>/<id>.json under the app's files dir, so values survive a restart.
package com.tencent.mmkv;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> opened = new HashMap<>();

    private final File file;
    private final JSONObject values;

    private MMKV(File file) {
        this.file = file;
        JSONObject loaded = new JSONObject();
        if (file.exists()) {
            try {
                loaded = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        this.values = loaded;
    }

    /** Sets the folder that holds the stores; stores opened before are read again from disk. */
    public static synchronized String initialize(Context context, String rootDir) {
        MMKV.rootDir = rootDir != null ? rootDir : context.getFilesDir().getAbsolutePath() + "/mmkv";
        new File(MMKV.rootDir).mkdirs();
        opened.clear();
        return MMKV.rootDir;
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = opened.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID + ".json"));
            opened.put(mmapID, kv);
        }
        return kv;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }

    public boolean encode(String key, int value) { return put(key, value); }

    public boolean encode(String key, long value) { return put(key, value); }

    public boolean encode(String key, String value) { return put(key, value); }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        return values.has(key) ? values.optBoolean(key, defaultValue) : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        return values.has(key) ? values.optInt(key, defaultValue) : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        return values.has(key) ? values.optLong(key, defaultValue) : defaultValue;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.opt(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized MMKV remove(String key) {
        values.remove(key);
        save();
        return this;
    }

    public synchronized void clearAll() {
        java.util.List<String> keys = new java.util.ArrayList<>();
        for (java.util.Iterator<String> it = values.keys(); it.hasNext(); ) keys.add(it.next());
        for (String key : keys) values.remove(key);
        save();
    }

    private synchronized boolean put(String key, Object value) {
        try {
            if (value == null) values.remove(key); else values.put(key, value);
        } catch (JSONException e) {
            return false;
        }
        return save();
    }

    /** Writes the whole store to a temp file and moves it over the old one. */
    private boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(values.toString().getBytes(StandardCharsets.UTF_8));
            out.getFD().sync();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return tmp.renameTo(file);
    }
}
