/*
 * Sends a "like" rating for one YouTube video as the signed-in user. The constructor stores the
 * context, credential and account, builds a YouTube client from the credential through getService,
 * and prepares a videos.rate request. That request runs on a new background thread. authorize is a
 * separate installed-app OAuth flow that the constructor never calls; it needs the account field
 * set first.
 */
package com.galreza.videolikes.subscribersforyoutube;

import android.content.Context;
import android.os.StrictMode;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.extensions.java6.auth.oauth2.AuthorizationCodeInstalledApp;
import com.google.api.client.extensions.jetty.auth.oauth2.LocalServerReceiver;
import com.google.api.client.googleapis.auth.oauth2.GoogleAuthorizationCodeFlow;
import com.google.api.client.googleapis.auth.oauth2.GoogleClientSecrets;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collection;

public class ApiExample {
    /**
     * Application name.
     */
    private static final String APPLICATION_NAME = "YTMateNew";

    private static final String CLIENT_SECRETS = "client_secret.json";
    /**
     * The single full YouTube scope requested by the authorization flow in authorize.
     */
    private static final Collection<String> SCOPES =
            Arrays.asList("https://www.googleapis.com/auth/youtube");

    private static final JsonFactory JSON_FACTORY = JacksonFactory.getDefaultInstance();


    /**
     * Set only by the constructor; getService reads credential, and authorize reads account.
     */
    Context context;
    GoogleAccountCredential credential;
    GoogleSignInAccount account;

    /**
     * Authorizes the installed application to access user's protected data.
     */
    public Credential authorize(NetHttpTransport httpTransport) throws IOException {
        // Load client secrets.
        InputStream in = ApiExample.class.getResourceAsStream("/client_secrets.json");
        GoogleClientSecrets clientSecrets = GoogleClientSecrets.load(JSON_FACTORY, new InputStreamReader(in));

        // Build flow and trigger user authorization request.
        GoogleAuthorizationCodeFlow flow = new GoogleAuthorizationCodeFlow.Builder(httpTransport, JSON_FACTORY, clientSecrets, SCOPES)
                .setAuthorizationServerEncodedUrl(clientSecrets.getDetails().getAuthUri())
                .setTokenServerUrl(new GenericUrl(clientSecrets.getDetails().getTokenUri())).build();

        // The account id is the user key the flow authorizes under, so account must already be
        // set. LocalServerReceiver receives the authorization code through a local callback
        // server.
        return new AuthorizationCodeInstalledApp(flow, new LocalServerReceiver()).authorize(account.getId());

    }



    public YouTube getService() throws GeneralSecurityException, IOException {
        NetHttpTransport httpTransport = new NetHttpTransport();
        // The root URL can be overridden with the system property "youtube.rootUrl"; otherwise the
        // library default is used.
        return new YouTube.Builder(httpTransport, JSON_FACTORY, credential).setRootUrl(System.getProperty("youtube.rootUrl", YouTube.DEFAULT_ROOT_URL)).setApplicationName(APPLICATION_NAME).build();

    }

    public ApiExample(Context context, GoogleAccountCredential credential,GoogleSignInAccount account, String videoId) throws GeneralSecurityException, IOException, GoogleJsonResponseException {

        this.credential = credential;
        this.account = account;
        this.context = context;

        // A one-element array lets the anonymous thread store its result, because captured locals
        // must be effectively final; rate returns Void, so the slot only ever holds null.
        final Void[] result = new Void[1];

        // Replaces the calling thread's StrictMode policy with one that permits everything.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        final YouTube.Videos.Rate request = this.getService().videos().rate(videoId, "like");
        Thread thread = new Thread(){
            public void run(){
            try {
                result[0] = request.execute();

            } catch (IOException e) {
                e.printStackTrace();
            }
            }
        };
        // The constructor returns without waiting, so callers never see the outcome; an
        // IOException is only printed.
        thread.start();


    }

}
