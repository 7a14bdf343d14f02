// Stand-in for the app's registration server behind CommonUtilities.SERVER_URL (/new_gcm/register.php),
// which can't be had. Start: java stubs/RegistrationServer.java PORT  (listens on 127.0.0.1)
// It accepts the form POST of regId, name and email, keeps each registration by regId, prints it
// and answers 200.

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistrationServer {
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Map<String, Map<String, String>> registrations = new LinkedHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/new_gcm/register.php", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_BAD_METHOD, -1);
                exchange.close();
                return;
            }
            Map<String, String> form = new HashMap<>();
            try (InputStream body = exchange.getRequestBody()) {
                for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            synchronized (registrations) {
                registrations.put(form.get("regId"), form);
                System.out.println("registered regId=" + form.get("regId") + " name=" + form.get("name")
                        + " email=" + form.get("email") + " (" + registrations.size() + " kept)");
            }
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, -1);
            exchange.close();
        });
        server.start();
        System.out.println("registration server listening on 127.0.0.1:" + port);
    }
}
