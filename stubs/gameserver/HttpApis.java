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
import java.util.zip.GZIPInputStream;

public final class HttpApis {
    public static final String ROOT_URL_PROPERTY = "belvelin.api.rootUrl";

    private static HttpServer server;

    private HttpApis() {
    }

    /**
     * Starts the server once (on a free loopback port), points the clients at it and returns its root URL. The
     * property is set on every call: it is one per JVM, while each Robolectric sandbox has its own server.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/_ah/api/", HttpApis::handle);
            server.start();
        }
        System.setProperty(ROOT_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort() + "/_ah/api/");
        return System.getProperty(ROOT_URL_PROPERTY);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
        String request = new String((gzip ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody())
                .readAllBytes(), StandardCharsets.UTF_8);
        String[] path = exchange.getRequestURI().getPath().substring("/_ah/api/".length()).split("/");
        String body = path.length < 3 ? null : path[0].equals("draftMasterApi") ? DraftMaster.answer(path[2], path, request)
                : answer(path[0], path[2], path, request);
        byte[] bytes = (body == null ? "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}" : body)
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply of championsApi/v1/method[/args]: the open run, the day's ranks and the queue's matches from Champions. */
    private static String answer(String service, String method, String[] path, String request) {
        if (!service.equals("championsApi")) {
            return null;
        }
        String championsReply = Champions.answer(method, path, request);
        if (championsReply != null) {
            return championsReply;
        }
        switch (method) {
            case "cancelAddToQueue":
            case "finishChampions":
                return "{\"ok\":true}";
            case "formresponse":
                return "{\"form\":0}";
            case "topresponse":
                return "{}";
            case "championsrank":
                return "{\"uid\":\"" + (path.length > 3 ? path[3].replace("\"", "") : "") + "\",\"wins\":0,\"loses\":0}";
            default:
                return null;
        }
    }
}
