// Stand-in on localhost for Google's consent, token and YouTube servers.
package standin;

import com.google.api.client.http.GenericUrl;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class GoogleServer {
    public final Map<String, String> ratings = new ConcurrentHashMap<>();
    public final Map<String, String> grants = new ConcurrentHashMap<>(); // code to its token, "" until traded

    public GoogleServer(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/auth", x -> {
            String code = UUID.randomUUID().toString();
            grants.put(code, "");
            // Issues a code without asking consent and omits the state parameter that OAuth
            // redirects return.
            x.getResponseHeaders().set("Location", param(x.getRequestURI().getRawQuery(), "redirect_uri") + "?code=" + code);
            reply(x, 302, "");
        });
        server.createContext("/token", x -> {
            String token = UUID.randomUUID().toString();
            boolean granted = grants.replace(param(new String(x.getRequestBody().readAllBytes()), "code"), "", token);
            reply(x, granted ? 200 : 400, granted ? "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":3600}" : "{\"error\":\"invalid_grant\"}");
        });
        server.createContext("/youtube/v3/videos/rate", x -> {
            String auth = x.getRequestHeaders().getFirst("Authorization"), query = x.getRequestURI().getRawQuery();
            // Accepts any bearer token, granted or not; YouTube answers unknown tokens with 401.
            boolean bearer = auth != null && auth.startsWith("Bearer ");
            if (bearer) ratings.put(auth.substring(7) + " " + param(query, "id"), param(query, "rating"));
            reply(x, bearer ? 204 : 401, "");
        });
        server.start();
    }

    private static String param(String encoded, String name) {
        return (String) new GenericUrl("http://localhost/?" + encoded).getFirst(name);
    }

    private static void reply(HttpExchange x, int status, String json) throws IOException {
        x.sendResponseHeaders(status, json.isEmpty() ? -1 : json.length());
        x.getResponseBody().write(json.getBytes());
        x.close();
    }
}
