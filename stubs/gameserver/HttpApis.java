// Stand-in for the game's two HTTP servers (Cloud Endpoints championsApi/v1 and draftMasterApi/v1), which are not
// rebuilt: a loopback HTTP server answering each endpoint the google-api-client clients call, in the JSON shape
// their models read. start() serves it and sets the system property ROOT_URL_PROPERTY to its root URL
// ("http://localhost:<port>/_ah/api/"); the clients take their root URL from that property.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class HttpApis {
    public static final String ROOT_URL_PROPERTY = "belvelin.api.rootUrl";

    private static HttpServer server;

    private HttpApis() {
    }

    /** Starts the server once (on a free loopback port) and returns its root URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/_ah/api/", HttpApis::handle);
            server.start();
            System.setProperty(ROOT_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/_ah/api/");
        }
        return System.getProperty(ROOT_URL_PROPERTY);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String[] path = exchange.getRequestURI().getPath().substring("/_ah/api/".length()).split("/");
        String body = path.length >= 3 ? answer(path[0], path[2], path) : null;
        byte[] bytes = (body == null ? "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}" : body)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply of service/v1/method[/args]: no queue partner, no ranks, a fresh form. */
    private static String answer(String service, String method, String[] path) {
        boolean champions = service.equals("championsApi");
        if (!champions && !service.equals("draftMasterApi")) {
            return null;
        }
        switch (method) {
            case "addToQueue":
                return champions ? "{\"maintenance\":false,\"okVersion\":true,\"shouldFinishPrev\":false}"
                        : "{\"maintenance\":false,\"okVersion\":true}";
            case "cancelAddToQueue":
            case "sendSquad":
            case "finishChampions":
                return "{\"ok\":true}";
            case "startMatch":
                return "{\"eloRating\":1000,\"form\":0}";
            case "formresponse":
                return champions ? "{\"form\":0}" : "{\"eloRating\":1000,\"form\":0}";
            case "finishChampions2":
                return "{\"wins\":0,\"loses\":0}";
            case "toprankresponse":
                return "{\"ranks\":[],\"rank\":0,\"day\":" + (System.currentTimeMillis() / 86_400_000L) + "}";
            case "topresponse":
                return "{}";
            case "championsrank":
                return "{\"uid\":\"" + (path.length > 3 ? path[3].replace("\"", "") : "") + "\",\"wins\":0,\"loses\":0}";
            default:
                return null;
        }
    }
}
