// Stand-in for the survey service: answers overlay params made from the request, serves their script and a content page that completes the survey through the page's JavaScript interface.
package ps.ethserverminer.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SurveyServer {

    private static final String SCRIPT_NAME = "survey.js";
    /**
     * The content page asks no questions; its single button calls the bridge's surveyCompleted
     * directly, so unlike a real survey every run can end in completion.
     */
    private static final String SCRIPT = "function completeSurvey() { PollfishBridge.surveyCompleted(); }\n";
    // The script is cached by the SDK, and the page is loaded with that cache as its base url.
    private static final String PAGE = """
            <html><head><script src="survey.js"></script></head>
            <body><p>Survey</p><button onclick="completeSurvey()">Complete</button></body></html>
            """;

    private final HttpServer server;

    private SurveyServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 at the given port (0: a free one). */
    public static SurveyServer start(int port) throws IOException {
        SurveyServer survey = new SurveyServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        survey.server.createContext("/overlay_params", survey::overlayParams);
        survey.server.createContext("/assets/" + SCRIPT_NAME,
                exchange -> send(exchange, "text/javascript", SCRIPT));
        survey.server.start();
        return survey;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Survey server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    private void overlayParams(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        ApiServer.params(exchange.getRequestURI().getRawQuery(), query);
        JsonObject configuration = new JsonObject();
        configuration.addProperty("clearCache", false);
        configuration.addProperty("apiKey", query.get("api_key"));
        configuration.addProperty("requestUuid", query.get("request_uuid"));
        JsonObject script = new JsonObject();
        script.addProperty("url", url() + "assets/" + SCRIPT_NAME);
        script.addProperty("name", SCRIPT_NAME);
        JsonArray scripts = new JsonArray();
        scripts.add(script);
        JsonObject contentPage = new JsonObject();
        contentPage.addProperty("body", PAGE);
        JsonObject answer = new JsonObject();
        answer.add("pollfishConfiguration", configuration);
        answer.add("scripts", scripts);
        answer.add("contentPage", contentPage);
        send(exchange, "application/json", answer.toString());
    }

    private static void send(HttpExchange exchange, String contentType, String body) throws IOException {
        ApiServer.send(exchange, 200, body.getBytes(StandardCharsets.UTF_8), contentType + "; charset=utf-8");
    }
}
