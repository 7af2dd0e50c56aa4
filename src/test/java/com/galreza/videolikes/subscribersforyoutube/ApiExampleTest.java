/*
 * Runs ApiExample under Robolectric against a GoogleServer started once on port 8089, whose
 * address goes in the youtube.rootUrl property. One test expects a "like" recorded for video v1
 * and NullPointerException for a null id. The other has authorize print a URL, fetches it as a
 * browser would, and checks that the returned token is one the server granted.
 */
package com.galreza.videolikes.subscribersforyoutube;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import java.io.*;
import java.net.URL;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import standin.GoogleServer;

@RunWith(RobolectricTestRunner.class)
public class ApiExampleTest {
    static GoogleServer server;
    Context context = RuntimeEnvironment.getApplication();
    GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, List.of("https://www.googleapis.com/auth/youtube"))
            .setSelectedAccount(new Account("mate", "com.google"));
    GoogleSignInAccount account = new GoogleSignInAccount("42");

    @BeforeClass
    public static void startServer() throws IOException {
        server = new GoogleServer(8089);
        System.setProperty("youtube.rootUrl", "http://localhost:8089/");
    }

    @Test
    public void likesVideo() throws Exception {
        new ApiExample(context, credential, account, "v1");
        // Polls up to 100 × 50 ms, about 5 s, for the key "mate v1": the GoogleAuthUtil stub's
        // token is the account name, and the server joins token and video id with a space.
        for (int i = 0; i < 100 && !server.ratings.containsKey("mate v1"); i++) Thread.sleep(50);
        assertEquals("like", server.ratings.get("mate v1"));
        assertThrows(NullPointerException.class, () -> new ApiExample(context, credential, account, null));
    }

    @Test
    public void authorizes() throws Exception {
        ApiExample example = new ApiExample(context, credential, account, "v2");
        PrintStream out = System.out;
        System.setOut(new PrintStream(out) {
            public void println(String line) { // the person at the browser
                super.println(line);
                // Fetching the printed URL hits /auth, whose redirect delivers the code to
                // redirect_uri for trading at /token.
                if (line.startsWith("  http")) try { new URL(line.trim()).openStream().close(); } catch (IOException e) { throw new UncheckedIOException(e); }
            }
        });
        try {
            assertTrue(server.grants.containsValue(example.authorize(new NetHttpTransport()).getAccessToken()));
        } finally { System.setOut(out); }
    }
}
