/*
 * File cache with one file per key, kept in an ACache folder under the app's cache directory and
 * shared per directory through INSTANCES. Every put goes through write, which puts an 8-byte
 * expiry time in front of the payload. Every get goes through read, which strips that header and
 * drops expired files. Strings are stored as UTF-8 bytes and objects through Java serialization.
 */
package com.talvania.basic.utils;

import android.content.Context;

import com.talvania.basic.LibApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * 轻量文件缓存：每个 key 一个文件（cacheDir/ACache），可设置保存秒数，过期后读取为 null
 */
public class ACache {
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get() {
        return get(LibApplication.Companion.getContext());
    }

    /**
     * Synchronized so that concurrent first calls still create one instance per directory path.
     */
    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the key's decimal hashCode; for example, key "a" gives file 97.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private void write(String key, byte[] data, int saveTime) {
        // 0 marks no expiry; otherwise the value is the absolute deadline in milliseconds, so
        // saveTime 60 gives now + 60000. The 1000L keeps the multiplication in long range.
        long expire = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0L;
        try {
            cacheDir.mkdirs();
            // The buffer is sized exactly 8 plus the payload, so array() holds only the expiry
            // long followed by the data. An IOException is printed and the put is lost.
            Files.write(file(key).toPath(), ByteBuffer.allocate(8 + data.length).putLong(expire).put(data).array());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] read(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try {
            ByteBuffer buf = ByteBuffer.wrap(Files.readAllBytes(f.toPath()));
            long expire = buf.getLong();
            // An expired entry is deleted when it is read, so cleanup happens only on access.
            if (expire != 0L && System.currentTimeMillis() > expire) {
                f.delete();
                return null;
            }
            byte[] data = new byte[buf.remaining()];
            buf.get(data);
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, String value) {
        // -1 means the entry never expires.
        put(key, value, -1);
    }

    public void put(String key, String value, int saveTime) {
        write(key, value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    public void put(String key, Serializable value, int saveTime) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            // If serialization fails, nothing is written and any earlier entry for the key stays.
            return;
        }
        write(key, bytes.toByteArray(), saveTime);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when no file existed for the key or it could not be deleted.
        return file(key).delete();
    }
}
