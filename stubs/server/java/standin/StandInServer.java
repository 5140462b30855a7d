package standin;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the TOEFL app's server (the hosts in com.privetix.http.api.HeadUrlUtil and the live
 * API host), which can't be had here. It answers every path that HttpUtil, LiveApi and
 * VideoHttpUtil call, in the JSON shapes the app's data classes read, from made-up seed data in
 * stubs/server/data and from what the app sends: accounts, sessions, the codes it sends, answers,
 * records, word progress, collections, comments, likes and leidou balances are kept and come back
 * in later answers. Orders are created but never paid. Plain Java: the JDK's HTTP server and Gson.
 *
 * Use from a test: {@code int port = StandInServer.start(0); StandInServer.pointAppAt(port);}
 * before the app makes its first request, and {@link #stop()} at the end. As a program:
 * {@code java standin.StandInServer [port]}.
 *
 * Settings (system properties): standin.data - the seed folder (default stubs/server/data);
 * standin.state - a file to load the state from and save it to (default: memory only).
 */
public final class StandInServer {

    private static StandInServer running;
    /** How many requests reached each path since the last reset. */
    private static final Map<String, Integer> requests = new ConcurrentHashMap<>();

    private final HttpServer backend;
    private final Front front;
    private final ExecutorService executor;
    final Store store;
    final Seed seed;
    private final Map<String, Area.Handler> routes = new HashMap<>();

    private StandInServer(int port) throws Exception {
        String statePath = System.getProperty("standin.state");
        store = new Store(statePath == null ? null : new File(statePath));
        seed = new Seed(Seed.locate());
        store.seedUsers(seed);
        for (Area area : areas(store, seed)) {
            area.register(routes);
        }
        routes.put("standin/certificate", r -> new Area.Raw("application/pkix-cert", Tls.certificate().getEncoded()));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        backend = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 64);
        backend.createContext("/", this::handle);
        backend.setExecutor(executor);
        backend.start();
        front = new Front(port, backend.getAddress().getPort());
    }

    private static Area[] areas(Store store, Seed seed) {
        return new Area[]{
                new LoginArea(store, seed),
                new ToeflArea(store, seed),
                new MeasureArea(store, seed),
                new MockArea(store, seed),
                new CourseArea(store, seed),
                new CorrectArea(store, seed),
                new CommunityArea(store, seed),
                new OrderArea(store, seed),
                new WordArea(store, seed),
                new LiveArea(store, seed),
        };
    }

    /**
     * Starts the stand-in on a loopback port (0 picks a free one) and returns the port. A second
     * call while it runs returns the running port.
     */
    public static synchronized int start(int port) throws Exception {
        if (running == null) {
            running = new StandInServer(port);
        }
        return running.front.port();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.front.close();
            running.backend.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The port of the running stand-in, or -1. */
    public static synchronized int port() {
        return running == null ? -1 : running.front.port();
    }

    /** The last SMS or e-mail code the stand-in "sent" to the account, or null. */
    public static synchronized String lastCode(String account) {
        return running == null ? null : running.store.lastCode(account);
    }

    /** How many requests the app sent to the path (e.g. "toefl/app/version") since the last reset. */
    public static int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    /** What the app sent of a kind that the stand-in keeps and never answers back (e.g. "feedback"), as JSON. */
    public static synchronized String kept(String kind) {
        return running == null ? null : running.store.sharedList(kind).toString();
    }

    /** What the stand-in keeps of a kind for one account (e.g. "level", the level test's answers), as JSON. */
    public static synchronized String kept(String account, String kind) {
        return running == null ? null : running.store.mine(running.store.findAccount(account), kind).toString();
    }

    /**
     * Runs the action while the stand-in answers no request (they wait until it ends), as a
     * network slower than the screen's first frame would.
     */
    public static void holding(Runnable action) {
        Store store;
        synchronized (StandInServer.class) {
            store = running.store;
        }
        synchronized (store) {
            action.run();
        }
    }

    /**
     * Adds leidou to an account, as a recharge done outside the app would (tests set up balances with
     * it); a negative amount is refused, as a balance never goes below zero.
     */
    public static void grantLeidou(String account, int amount) {
        if (amount < 0) {
            throw new IllegalArgumentException("a grant of leidou can't be negative: " + amount);
        }
        Store store;
        synchronized (StandInServer.class) {
            store = running.store;
        }
        synchronized (store) {
            store.findAccount(account).integral += amount;
            store.save();
        }
    }

    /**
     * Points the app at the stand-in on this port, before the app builds its first HTTP client:
     * <ul>
     * <li>the assignable base URLs of com.privetix.http.api.HeadUrlUtil (looked up by name in the
     * caller's class loader) become http://127.0.0.1:port/;</li>
     * <li>the constant hosts (API_WORD, API_LIVE, API_GMAT_URL) and the live API's absolute URLs
     * are https on *.example names: a JVM-wide ProxySelector sends every *.example host through the
     * stand-in's port, which accepts CONNECT and serves TLS with its own certificate;</li>
     * <li>trust managers made from now on accept that certificate (see {@link Tls}).</li>
     * </ul>
     */
    public static void pointAppAt(int port) throws Exception {
        pointAppAt(port, Thread.currentThread().getContextClassLoader());
    }

    public static void pointAppAt(int port, ClassLoader appClassLoader) throws Exception {
        String base = "http://127.0.0.1:" + port;
        Class<?> urls = Class.forName("com.privetix.http.api.HeadUrlUtil", true,
                appClassLoader != null ? appClassLoader : StandInServer.class.getClassLoader());
        for (String name : new String[]{"BASEURL", "TOEFLURL", "TEMPORARY_URL_TOEFL", "LOGINURL",
                "ORDER_URL_TOEFL", "TOEFLURL_RESOURCE", "GOSSIPURL"}) {
            Field field = urls.getField(name);
            if (Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            String old = (String) field.get(null);
            field.set(null, old != null && old.endsWith("/") ? base + "/" : base);
        }
        ProxySelector.setDefault(new ExampleHostsSelector(ProxySelector.getDefault(), port));
        Tls.trustStandIn(port() == port ? Tls.certificate() : fetchCertificate(port));
    }

    /** The certificate of a stand-in running in another process, from its plain-HTTP side. */
    private static java.security.cert.X509Certificate fetchCertificate(int port) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL("http://127.0.0.1:" + port + "/standin/certificate").openConnection(Proxy.NO_PROXY);
        try (java.io.InputStream in = connection.getInputStream()) {
            return (java.security.cert.X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509")
                    .generateCertificate(in);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The teacher of a live room sends a message (JSON text, as the app's classroom reads it) to the
     * room's group, as standin/live/teacher does.
     */
    public static void teacherSays(int roomId, String message) {
        Store store;
        Seed seed;
        synchronized (StandInServer.class) {
            store = running.store;
            seed = running.seed;
        }
        synchronized (store) {
            new LiveArea(store, seed).teacherSays(String.valueOf(roomId), "", message);
        }
    }

    /** What members of a live room sent to one member alone (e.g. to its teacher), a message a line. */
    public static synchronized String sentTo(int roomId, String to) {
        synchronized (running.store) {
            return new LiveArea(running.store, running.seed).sentTo(String.valueOf(roomId), to);
        }
    }

    /** Lets days pass on the stand-in's calendar, e.g. for words that fall due for review. */
    public static void passDays(int days) {
        Store.daysAhead += days;
    }

    /** Forgets everything the app sent since the start (accounts, answers, orders...). */
    public static synchronized void reset() {
        Store.daysAhead = 0;
        requests.clear();
        if (running != null) {
            synchronized (running.store) {
                running.store.reset();
                running.store.seedUsers(running.seed);
            }
        }
    }

    /** Sends *.example hosts through the stand-in; everything else as before. */
    static final class ExampleHostsSelector extends ProxySelector {
        private final ProxySelector previous;
        private final Proxy proxy;

        ExampleHostsSelector(ProxySelector previous, int port) {
            this.previous = previous instanceof ExampleHostsSelector ? ((ExampleHostsSelector) previous).previous : previous;
            this.proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        }

        @Override
        public List<Proxy> select(URI uri) {
            String host = uri.getHost();
            if (host != null && (host.equals("example") || host.endsWith(".example"))) {
                return Collections.singletonList(proxy);
            }
            return previous != null ? previous.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            if (previous != null) {
                previous.connectFailed(uri, sa, ioe);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8").trim();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            requests.merge(path, 1, Integer::sum);
            Req req = new Req(exchange, path);
            req.user = store.userForToken(req.token);
            Area.Handler handler = routes.get(path);
            if (handler == null) {
                handler = routes.get(prefixOf(path));
            }
            if (handler == null) {
                status = 404;
                answer = J.fail("no such endpoint: " + path);
            } else {
                String cookie = req.cookies.get("SID");
                if (cookie == null) {
                    cookie = Store.randomToken();
                    req.cookies.put("SID", cookie);
                    exchange.getResponseHeaders().add("Set-Cookie", "SID=" + cookie + "; Path=/");
                }
                synchronized (store) {
                    answer = handler.handle(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = J.fail("服务器错误：" + e);
        }
        byte[] bytes;
        String type;
        if (answer instanceof Area.Raw) {
            bytes = ((Area.Raw) answer).bytes;
            type = ((Area.Raw) answer).contentType;
        } else {
            bytes = J.GSON.toJson(answer instanceof JsonElement ? answer : J.el(answer)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Paths registered with a trailing "*" answer everything below them (downloads). */
    private String prefixOf(String path) {
        for (String key : routes.keySet()) {
            if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                return key;
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server for the TOEFL app on http://127.0.0.1:" + port + "/ (proxy for *.example on the same port)");
        Thread.currentThread().join();
    }
}
