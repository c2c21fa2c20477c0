/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose served AAR ships only Android native
 * libraries and can't load on a JVM. Replaces com.tencent.mmkv.MMKV with a plain-Java key-value
 * store: each id is one file under the root folder that initialize(Context) sets
 * (files dir + "/mmkv"); every write goes straight to that file and every read comes from it, so
 * values outlive a restart of the app and instances of the same id agree (the multi-process mode
 * the caches ask for). Only the members that cn.db.*, cn.beldelix.SpUtils and MXApplication call.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class MMKV {

    /** The mode the caches open their stores in, as MMKV names it. */
    public static final int MULTI_PROCESS_MODE = 2;

    private static String sRootDir;

    private final File mFile;

    private MMKV(File file) {
        mFile = file;
    }

    /** Sets the root folder (files dir + "/mmkv") and returns its path. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        sRootDir = root.getAbsolutePath();
        return sRootDir;
    }

    /** The store kept in the file named id under the root folder; mode is not used here. */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (sRootDir == null) {
            throw new IllegalStateException("MMKV.initialize(Context) has not been called");
        }
        return new MMKV(new File(sRootDir, mmapID));
    }

    public void encode(String key, String value) {
        put(key, value);
    }

    public void encode(String key, int value) {
        put(key, value);
    }

    public void encode(String key, boolean value) {
        put(key, value);
    }

    public void encode(String key, float value) {
        put(key, value);
    }

    public void encode(String key, long value) {
        put(key, value);
    }

    public void encode(String key, double value) {
        put(key, value);
    }

    public void encode(String key, byte[] value) {
        put(key, value);
    }

    public void encode(String key, Set<String> value) {
        put(key, value == null ? null : new HashSet<>(value));
    }

    /** Kept as the bytes of the parcel that value writes itself into. */
    public void encode(String key, Parcelable value) {
        byte[] bytes = null;
        if (value != null) {
            Parcel parcel = Parcel.obtain();
            value.writeToParcel(parcel, 0);
            bytes = parcel.marshall();
            parcel.recycle();
        }
        put(key, bytes);
    }

    public int decodeInt(String key, int defaultValue) {
        return get(key, Integer.class, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return get(key, Boolean.class, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return get(key, Float.class, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return get(key, Long.class, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        return get(key, Double.class, defaultValue);
    }

    public byte[] decodeBytes(String key) {
        return get(key, byte[].class, null);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return get(key, String.class, defaultValue);
    }

    /** As SharedPreferences.getString: the stored string, or defValue when there is none. */
    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        return get(key, Set.class, defaultValue);
    }

    /** Rebuilds the value through tClass's CREATOR; null when nothing is stored or no class is given. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        synchronized (MMKV.class) {
            HashMap<String, Object> map = load();
            map.remove(key);
            save(map);
        }
    }

    public void clearAll() {
        synchronized (MMKV.class) {
            save(new HashMap<>());
        }
    }

    private void put(String key, Object value) {
        synchronized (MMKV.class) {
            HashMap<String, Object> map = load();
            map.put(key, value);
            save(map);
        }
    }

    private <T> T get(String key, Class<T> type, T defaultValue) {
        Object value;
        synchronized (MMKV.class) {
            value = load().get(key);
        }
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Object> load() {
        if (!mFile.exists()) {
            return new HashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(mFile))) {
            return (HashMap<String, Object>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // An unreadable file counts as empty, as a fresh store would be.
            return new HashMap<>();
        }
    }

    private void save(HashMap<String, Object> map) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(mFile))) {
            out.writeObject(map);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
