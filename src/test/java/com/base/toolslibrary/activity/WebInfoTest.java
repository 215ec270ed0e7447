/*
 * Checks the web-backed info screens under Robolectric: an emoticon page that loads a bundled HTML
 * asset, a joke list and a zodiac horoscope. The joke list and horoscope are fetched from local
 * stub HTTP servers, and each stub's address is passed through a system property before the
 * activity is built. Their results arrive off the main thread, so waitFor polls a condition while
 * draining the main looper to let posted results reach LiveData and views. The server field holds
 * whichever stub a test started, so the @After hook can stop it.
 */
package com.base.toolslibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.toolslibrary.activity.biaoqing.BiaoQingActivity;
import com.base.toolslibrary.activity.xiaoyanxiaoyu.XiaoHuaDaQuanActivity;
import com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoItemActivity;
import com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoYunShiActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import cn.juhe.JokeServer;
import cn.whyta.HoroscopeServer;
import localhost.HttpStubServer;
import model.StarSign;

@RunWith(RobolectricTestRunner.class)
public class WebInfoTest {
    private HttpStubServer server;

    @After
    public void stop() throws Exception {
        if (server != null) server.stop();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds in all. Each round idles the
     * main looper so callbacks posted from background threads run. It returns the final check, so
     * a timeout yields false instead of throwing.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    @Test
    public void emoticonPageLoadsItsAsset() throws Exception {
        BiaoQingActivity a = Robolectric.setupActivity(BiaoQingActivity.class);
        assertEquals("file:///android_asset/biaoqing.html", shadowOf(a.binding.webView).getLastLoadedUrl());
        try (InputStream in = a.getAssets().open("biaoqing.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("(＾▽＾)"));
        }
        a.binding.backTv.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void jokesFromTheServiceFillTheList() throws Exception {
        server = new JokeServer();
        // The property is set before the activity is built, because nothing after setup triggers
        // the request.
        System.setProperty("joke.host", server.start());
        XiaoHuaDaQuanActivity a = Robolectric.setupActivity(XiaoHuaDaQuanActivity.class);
        assertTrue(waitFor(() -> a.getJokeData().getValue() != null));
        // jokes before the request's time, newest first
        assertEquals(5, a.getJokeData().getValue().size());
        assertTrue(a.getJokeData().getValue().get(0).getContent().startsWith("老师问"));
        assertEquals(5, a.binding.recycler.getAdapter().getItemCount());
    }

    @Test
    public void failedJokeFetchLeavesTheListEmpty() throws Exception {
        server = new JokeServer();
        System.setProperty("joke.host", server.start());
        // Stopping the stub straight after start leaves a known address with nothing listening, so
        // the fetch fails.
        server.stop();
        XiaoHuaDaQuanActivity a = Robolectric.setupActivity(XiaoHuaDaQuanActivity.class);
        // A failed fetch must leave the LiveData unset for the whole five-second wait and leave
        // the recycler without an adapter.
        assertTrue(!waitFor(() -> a.getJokeData().getValue() != null));
        assertNull(a.binding.recycler.getAdapter());
    }

    @Test
    public void zodiacGridOpensTheSignsHoroscope() throws Exception {
        server = new HoroscopeServer();
        System.setProperty("horoscope.host", server.start());
        XingZuoItemActivity grid = Robolectric.setupActivity(XingZuoItemActivity.class);
        // Grid order is fixed: index 3 must be 双子 with its icon and index 11 must be 水瓶.
        StarSign gemini = grid.getItems().get(3);
        assertEquals("双子", gemini.getName());
        assertEquals(R.drawable.shuangzi_ic, gemini.getIconRes());
        assertEquals("水瓶", grid.getItems().get(11).getName());
        // Positions 6 and 11 open two different signs, each with its own date range checked below.
        for (int index : new int[]{6, 11}) {
            RecyclerView rv = grid.binding.xingzuoRv;
            // The RecyclerView is measured and laid out by hand so view holders exist; without a
            // layout, findViewHolderForAdapterPosition returns null.
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            rv.findViewHolderForAdapterPosition(index).itemView.performClick();
            Intent started = shadowOf(grid).getNextStartedActivity();
            // The intent the click started is replayed to build the horoscope activity, so its
            // extras carry the chosen sign.
            XingZuoYunShiActivity a = Robolectric.buildActivity(XingZuoYunShiActivity.class, started).setup().get();
            String name = grid.getItems().get(index).getName();
            assertTrue(waitFor(() -> a.getStarData().getValue() != null));
            // The title is the grid item's name with 座 appended.
            assertEquals(name + "座", ((TextView) a.findViewById(R.id.tit_tv)).getText().toString());
            assertEquals(index == 6 ? "3.21-4.19" : "1.20-2.18", ((TextView) a.findViewById(R.id.grade)).getText().toString());
            assertTrue(((TextView) a.findViewById(R.id.content)).getText().length() > 0);
        }
    }

}
