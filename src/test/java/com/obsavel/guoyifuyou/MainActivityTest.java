/*
 * Runs MainActivity under Robolectric and drives its plugin bridge by handing JavaScript prompts
 * straight to the web view's chrome client. Setup keeps the reply to an initial prompt, and every
 * call embeds that value with the service name, action and callback id, so start must run before
 * any call.
 */
package com.obsavel.guoyifuyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private WebView webView;
    private String secret;

    @Before
    public void start() {
        // Fetches the view with id 100 from the fully set-up activity; every prompt goes to its
        // chrome client.
        webView = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(100);
        secret = prompt("", "gap_init:0");
    }

    private String prompt(String message, String defaultValue) {
        // The confirm callback does nothing; the reply is read back from the result after
        // onJsPrompt returns.
        JsPromptResult result = new JsPromptResult(r -> { });
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, webView.getUrl(), message, defaultValue, result);
        return result.getStringResult();
    }

    private String call(String action, String args) {
        return prompt(args, "gap:[" + secret + ",\"czmyutil\",\"" + action + "\",\"cb\"]");
    }

    @Test
    public void coolMethodEchoesNonEmptyStringOnly() {
        assertEquals("13 S01 cb shello", call("coolMethod", "[\"hello\"]"));
        assertEquals("47 F09 cb sExpected one non-empty string argument.", call("coolMethod", "[\"\"]"));
        assertEquals("18 F08 cb sJSON error", call("coolMethod", "[]"));
    }

    @Test
    public void cangobackFollowsHistory() {
        assertEquals("13 S01 cb sfalse", call("cangoback", "[\"\"]"));
        // Two entries are pushed so that a previous page exists to go back to.
        shadowOf(webView).pushEntryToHistory("a.html");
        shadowOf(webView).pushEntryToHistory("b.html");
        assertEquals("12 S01 cb strue", call("cangoback", "[\"\"]"));
    }

    @Test
    public void unknownActionIsInvalid() {
        assertEquals("22 F07 cb sInvalid action", call("nothing", "[]"));
    }
}
