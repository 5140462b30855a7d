/*
 * Creates, once per process, a self-signed RSA key and certificate in a PKCS12 file by running the
 * JDK's keytool, and stores the file's path in a system property so that later calls from any
 * class loader reuse it. keyStore and certificate load from that file, and serverContext builds a
 * server TLS context on it, using Conscrypt when that provider is registered. trustStandIn
 * registers a provider whose TrustManagerFactory wraps the factory of the earlier default
 * algorithm and makes it the default; that earlier algorithm is kept in a system property, so a
 * repeated call wraps the original rather than the wrapper. Wrapped X509 managers accept a server
 * chain whose first certificate equals the given one and pass every other check to the manager
 * they wrap.
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.TrustManagerFactorySpi;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * The stand-in's own certificate for the app's https hosts (*.example), made once per process with
 * the JDK's keytool, and the client side that trusts it.
 *
 * The app's OkHttpClient takes its trust manager from TrustManagerFactory's default algorithm when
 * it is built. trustStandIn() registers a provider whose factory trusts the stand-in's certificate
 * and hands everything else to the algorithm that was the default before, then makes it the
 * default. This works whichever TLS provider (JDK or Conscrypt) does the handshake.
 */
final class Tls {

    static final String PASSWORD = "standin";
    private static final String KEYSTORE_PROPERTY = "standin.keystore";
    private static final String ALGORITHM = "StandInX509";
    private static final String PREVIOUS_ALGORITHM_PROPERTY = "standin.previousTrustAlgorithm";

    private Tls() {
    }

    /**
     * The PKCS12 file holding the key and certificate; made on first use and shared by every class
     * loader of this process through a system property.
     */
    static synchronized File keyStoreFile() throws Exception {
        String path = System.getProperty(KEYSTORE_PROPERTY);
        if (path != null && new File(path).isFile()) {
            return new File(path);
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "standin-" + ProcessHandle.current().pid());
        dir.mkdirs();
        File file = new File(dir, "standin.p12");
        file.delete();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=stand-in server",
                "-ext", "SAN=dns:*.example,dns:*.edu-portal.example,dns:*.video.example,dns:localhost,ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", file.getPath(),
                "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0 || !file.isFile()) {
            throw new IllegalStateException("keytool could not make the stand-in certificate");
        }
        file.deleteOnExit();
        dir.deleteOnExit();
        System.setProperty(KEYSTORE_PROPERTY, file.getPath());
        return file;
    }

    static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile())) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        return keyStore;
    }

    static X509Certificate certificate() throws Exception {
        return (X509Certificate) keyStore().getCertificate("standin");
    }

    static SSLContext serverContext() throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore(), PASSWORD.toCharArray());
        // With Conscrypt installed ahead of the JDK's providers (as under Robolectric), the JDK's
        // own TLS classes fail to initialise (Conscrypt's EC parameters refuse some JDK curves), so
        // the server side then uses Conscrypt too.
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Makes trust managers created from now on accept the stand-in's certificate. Clients built
     * before this call keep the trust they had.
     */
    static synchronized void trustStandIn(X509Certificate certificate) throws Exception {
        String previous = System.getProperty(PREVIOUS_ALGORITHM_PROPERTY);
        if (previous == null) {
            previous = TrustManagerFactory.getDefaultAlgorithm();
            System.setProperty(PREVIOUS_ALGORITHM_PROPERTY, previous);
        }
        Security.removeProvider("StandInTrust");
        Security.addProvider(new TrustProvider(previous, certificate));
        Security.setProperty("ssl.TrustManagerFactory.algorithm", ALGORITHM);
    }

    static final class TrustProvider extends Provider {
        TrustProvider(String delegateAlgorithm, X509Certificate certificate) {
            super("StandInTrust", "1.0", "trusts the stand-in server");
            putService(new Service(this, "TrustManagerFactory", ALGORITHM, Factory.class.getName(), null, null) {
                @Override
                public Object newInstance(Object constructorParameter) {
                    return new Factory(delegateAlgorithm, certificate);
                }
            });
        }
    }

    static final class Factory extends TrustManagerFactorySpi {
        private final String delegateAlgorithm;
        private final X509Certificate certificate;
        private TrustManager[] managers;

        Factory(String delegateAlgorithm, X509Certificate certificate) {
            this.delegateAlgorithm = delegateAlgorithm;
            this.certificate = certificate;
        }

        @Override
        protected void engineInit(KeyStore ks) throws java.security.KeyStoreException {
            try {
                TrustManagerFactory delegate = TrustManagerFactory.getInstance(delegateAlgorithm);
                delegate.init(ks);
                wrap(delegate.getTrustManagers());
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new java.security.KeyStoreException(e);
            }
        }

        @Override
        protected void engineInit(ManagerFactoryParameters spec) throws java.security.InvalidAlgorithmParameterException {
            try {
                TrustManagerFactory delegate = TrustManagerFactory.getInstance(delegateAlgorithm);
                delegate.init(spec);
                wrap(delegate.getTrustManagers());
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new java.security.InvalidAlgorithmParameterException(e);
            }
        }

        private void wrap(TrustManager[] delegates) {
            List<TrustManager> list = new ArrayList<>();
            for (TrustManager manager : delegates) {
                list.add(manager instanceof X509TrustManager
                        ? new Manager((X509TrustManager) manager, certificate) : manager);
            }
            managers = list.toArray(new TrustManager[0]);
        }

        @Override
        protected TrustManager[] engineGetTrustManagers() {
            return managers;
        }
    }

    /**
     * Accepts a chain whose leaf is the stand-in's certificate; anything else goes to the
     * platform's own trust manager.
     */
    static final class Manager extends X509ExtendedTrustManager {
        private final X509TrustManager delegate;
        private final X509Certificate certificate;

        Manager(X509TrustManager delegate, X509Certificate certificate) {
            this.delegate = delegate;
            this.certificate = certificate;
        }

        private boolean isStandIn(X509Certificate[] chain) {
            return chain != null && chain.length > 0 && certificate.equals(chain[0]);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (!isStandIn(chain)) {
                delegate.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
            checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
            if (isStandIn(chain)) {
                return;
            }
            if (delegate instanceof X509ExtendedTrustManager) {
                ((X509ExtendedTrustManager) delegate).checkServerTrusted(chain, authType, socket);
            } else {
                delegate.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
            checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
            if (isStandIn(chain)) {
                return;
            }
            if (delegate instanceof X509ExtendedTrustManager) {
                ((X509ExtendedTrustManager) delegate).checkServerTrusted(chain, authType, engine);
            } else {
                delegate.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            X509Certificate[] issuers = delegate.getAcceptedIssuers();
            X509Certificate[] all = Arrays.copyOf(issuers, issuers.length + 1);
            all[issuers.length] = certificate;
            return all;
        }
    }
}
