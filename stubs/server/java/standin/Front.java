package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The stand-in's public port. Plain HTTP requests (the base URLs of HeadUrlUtil) and proxied
 * requests are relayed to the internal HTTP server; a CONNECT request (the app's https hosts,
 * reached through the proxy that StandInServer.pointAppAt installs) is answered with 200, the tunnel
 * is taken over with the stand-in's certificate and the decrypted requests are relayed the same way.
 */
final class Front {

    private final ServerSocket serverSocket;
    private final int backendPort;
    private SSLContext tls;
    private volatile boolean running = true;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();

    Front(int port, int backendPort) throws IOException {
        this.serverSocket = new ServerSocket();
        this.serverSocket.setReuseAddress(true);
        this.serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.backendPort = backendPort;
        Thread acceptor = new Thread(this::accept, "standin-front");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void close() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        // A stopped server drops the connections it kept open, as a real one going down does.
        for (Socket client : clients) {
            closeQuietly(client);
        }
    }

    private void accept() {
        while (running) {
            try {
                Socket client = serverSocket.accept();
                clients.add(client);
                Thread thread = new Thread(() -> serve(client), "standin-conn");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            if (head == null) {
                client.close();
                return;
            }
            String text = new String(head, StandardCharsets.ISO_8859_1);
            if (text.startsWith("CONNECT ")) {
                OutputStream out = client.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls().getSocketFactory()
                        .createSocket(client, client.getInetAddress().getHostAddress(), client.getPort(), true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                relay(ssl, new byte[0]);
            } else {
                relay(client, head);
            }
        } catch (IOException e) {
            closeQuietly(client);
        } finally {
            clients.remove(client);
        }
    }

    /**
     * The server's TLS context, made at the first tunnel: by then the app's security providers are
     * installed (Robolectric puts Conscrypt first), and the context is made with them.
     */
    private synchronized SSLContext tls() throws IOException {
        if (tls == null) {
            try {
                tls = Tls.serverContext();
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return tls;
    }

    /**
     * Reads up to the end of the request head; the bytes read are kept so they can be passed on.
     */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int last = 0;
        int b;
        while ((b = in.read()) != -1) {
            buffer.write(b);
            last = (last << 8) | b;
            if (last == 0x0d0a0d0a) {
                return buffer.toByteArray();
            }
            if (buffer.size() > 65536) {
                return null;
            }
        }
        return buffer.size() == 0 ? null : buffer.toByteArray();
    }

    private void relay(Socket client, byte[] alreadyRead) throws IOException {
        Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort);
        OutputStream toBackend = backend.getOutputStream();
        toBackend.write(alreadyRead);
        toBackend.flush();
        Thread up = new Thread(() -> pump(client, backend), "standin-up");
        up.setDaemon(true);
        up.start();
        pump(backend, client);
    }

    private static void pump(Socket from, Socket to) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (SocketException ignored) {
        } catch (IOException ignored) {
        } finally {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
