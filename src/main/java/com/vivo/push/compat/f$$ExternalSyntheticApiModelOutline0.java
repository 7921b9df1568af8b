/*
 * Groups static helpers that each pass their arguments to one Android or java.util.zip call and
 * return its result, apart from three methods with empty bodies. The methods share no state and
 * may be called in any order.
 */
package com.vivo.push.compat;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.os.Handler;
import android.view.ActionMode;

import androidx.appcompat.app.AppCompatActivity;

import com.xiaomi.push.fq;

import io.dcloud.common.core.ui.keyboard.DCEditText;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

public final class f$$ExternalSyntheticApiModelOutline0 {
    /**
     * The constructor that takes a channel id exists only from Android API 26; the id selects the
     * NotificationChannel the notification is posted on.
     */
    public static Notification.Builder m(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Notification.Builder m(fq builder, Icon icon) {
        return builder.setSmallIcon(icon);
    }

    public static void m() {
    }

    /**
     * The charset decodes entry names and comments; a missing or unreadable archive makes the
     * constructor throw IOException.
     */
    public static ZipFile m(File file, Charset charset) throws IOException {
        return new ZipFile(file, charset);
    }

    /**
     * Same as the File overload, but the archive is opened by path name.
     */
    public static ZipFile m(String name, Charset charset) throws IOException {
        return new ZipFile(name, charset);
    }

    /**
     * Returns the sticky Intent matching the filter, or null if none; permission names the one
     * senders must hold, and handler runs onReceive.
     */
    public static Intent m(AppCompatActivity appCompatActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission, Handler handler, int flags) {
        return appCompatActivity.registerReceiver(broadcastReceiver, intentFilter, permission, handler, flags);
    }

    /**
     * Needs API 23 or later, where TextView gained setCustomInsertionActionModeCallback.
     */
    public static void m(DCEditText editText, ActionMode.Callback callback) {
        editText.setCustomInsertionActionModeCallback(callback);
    }

    /**
     * Empty body, like m(), so a call has no effect.
     */
    public static void m$1() {
    }

    public static void m$2() {
    }
}
