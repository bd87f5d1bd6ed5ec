/*
 * Saves and reads String, boolean, int and float values in one private preference file named by
 * SP_NAME, and can test for a key or wipe the file. Every method first opens the file into the
 * static sp if no earlier call has done so; after that the Context argument is ignored. Writes use
 * commit, so each save blocks until the value is written.
 */
package com.caldedex.zhongqi.intelligentplatform.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesDataTypeUtils {
    public static final String SP_NAME = "SharedPreferencesManage";//xml中的name值
    /**
     * Shared by all methods; whichever method runs first creates it from its own Context.
     */
    private static SharedPreferences sp;

    /**
     * 存储String类型数据
     */
    public static void saveString(Context context, String key, String value) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Each save opens a fresh editor and commits only this one key, leaving other keys
        // untouched.
        sp.edit().putString(key, value).commit();//commit是同步的，apply是异步的
    }

    /**
     * 获取String类型数据
     */
    public static String getString(Context context, String key, String defValue) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // defValue is returned only when the key is absent; a key stored under another type makes
        // getString throw ClassCastException.
        return sp.getString(key, defValue);
    }

    /**
     * 存储boolean类型数据
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * 获取boolean类型数据
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    /**
     * 存储Int类型数据
     */
    public static void saveInt(Context context, String key, int value) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    /**
     * 获取int类型数据
     */
    public static int getInt(Context context, String key, int defValue) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    /**
     * 存储float类型数据
     */
    public static void saveFloat(Context context, String key, float value) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A value saved with saveFloat must be read with getFloat; getInt or getString on that key
        // fails with ClassCastException.
        sp.edit().putFloat(key, value).commit();
    }

    /**
     * 获取float类型数据
     */
    public static float getFloat(Context context, String key, float defValue) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getFloat(key, defValue);
    }

    /**
     * 是否存在key数据
     */
    public static boolean contains(Context context, String key) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // True for a key of any stored type, so contains does not show which getter will succeed.
        return sp.contains(key);
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        if (sp == null)
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Clearing removes every key in this file only; other preference files stay as they are.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }
}
