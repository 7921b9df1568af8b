/*
 * Robolectric tests that call the overloads of f$$ExternalSyntheticApiModelOutline0 with real
 * Android objects and compare each result with what the platform API gives directly. The cases are
 * a notification channel id, a small icon set on a builder, zip entry names read with a chosen
 * charset, a sticky broadcast returned at registration followed by a live one, and an insertion
 * action-mode callback kept by an edit text. The tests share no state except the Robolectric
 * application and a temporary folder that is new for each test.
 */
package com.vivo.push.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.xiaomi.push.fq;

import io.dcloud.common.core.ui.keyboard.DCEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OutlineTest {
    /**
     * JUnit makes a fresh directory before each test and deletes it afterwards, so the zip files
     * never outlive one test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationBuildersTakeChannelAndSmallIcon() {
        assertEquals("push", f$$ExternalSyntheticApiModelOutline0.m(app, "push").build().getChannelId());

        // The builder under test is a Notification.Builder, so the icon it was given can be read
        // back from the Notification it builds.
        fq builder = new fq(app);
        Icon icon = Icon.createWithResource(app, android.R.drawable.star_on);
        // assertSame requires the very builder that was passed in to be returned, so calls on it
        // can be chained.
        assertSame(builder, f$$ExternalSyntheticApiModelOutline0.m(builder, icon));
        // getResId only works on a resource icon, which createWithResource above guarantees.
        assertEquals(android.R.drawable.star_on, builder.build().getSmallIcon().getResId());
    }

    @Test
    public void zipNamesDecodeWithTheGivenCharset() throws IOException {
        // A ZipOutputStream with a charset other than UTF-8 writes the names in GBK without the
        // UTF-8 flag, so reading them with the default UTF-8 would give different names; matching
        // names show the charset argument was used.
        Charset gbk = Charset.forName("GBK");
        File file = folder.newFile("gbk.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file), gbk)) {
            // The entry is left empty because only its name is checked; closing the stream writes
            // the central directory that ZipFile reads.
            out.putNextEntry(new ZipEntry("推送/消息.txt"));
        }
        // The File overload and the path overload are checked against the same archive, and
        // try-with-resources closes both.
        try (ZipFile byFile = f$$ExternalSyntheticApiModelOutline0.m(file, gbk);
             ZipFile byName = f$$ExternalSyntheticApiModelOutline0.m(file.getPath(), gbk)) {
            assertEquals("推送/消息.txt", byFile.entries().nextElement().getName());
            assertEquals("推送/消息.txt", byName.entries().nextElement().getName());
        }

        // This file is never created, so both overloads must fail with an IOException rather than
        // return a ZipFile.
        File missing = new File(folder.getRoot(), "missing.zip");
        assertThrows(IOException.class, () -> f$$ExternalSyntheticApiModelOutline0.m(missing, gbk));
        assertThrows(IOException.class, () -> f$$ExternalSyntheticApiModelOutline0.m(missing.getPath(), gbk));
    }

    @Test
    public void receiverGetsStickyIntentThenLaterBroadcasts() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(android.R.style.Theme_NoDisplay);
        controller.get().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        List<String> received = new ArrayList<>();
        // The receiver records the "n" extra of each delivered Intent in arrival order.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("n"));
            }
        };
        // The sticky broadcast goes out before any receiver is registered, so only the sticky
        // mechanism can bring it to this receiver.
        app.sendStickyBroadcast(new Intent("uni.PUSH").putExtra("n", "sticky"));
        // Registration returns the current sticky Intent matching the filter; the null permission
        // and the main-looper Handler decide where later deliveries run.
        Intent sticky = f$$ExternalSyntheticApiModelOutline0.m(controller.create().get(), receiver,
                new IntentFilter("uni.PUSH"), null, new Handler(Looper.getMainLooper()), Context.RECEIVER_NOT_EXPORTED);
        assertEquals("sticky", sticky.getStringExtra("n"));

        // A normal broadcast is only queued on the main looper, and idle() runs the queued
        // deliveries before the assertion.
        app.sendBroadcast(new Intent("uni.PUSH").putExtra("n", "later"));
        shadowOf(Looper.getMainLooper()).idle();
        // The order proves the sticky Intent reached onReceive first and the later broadcast
        // second.
        assertEquals(List.of("sticky", "later"), received);
    }

    @Test
    public void editTextHoldsTheInsertionCallback() {
        DCEditText editText = new DCEditText(app);
        // A dynamic proxy whose every method returns false is enough here, since only the
        // callback's identity is checked.
        ActionMode.Callback callback = (ActionMode.Callback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ActionMode.Callback.class}, (proxy, method, args) -> false);
        f$$ExternalSyntheticApiModelOutline0.m(editText, callback);
        assertSame(callback, editText.getCustomInsertionActionModeCallback());
    }
}
