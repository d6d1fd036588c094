// Stands in for Android's android.net.http.AndroidHttpClient, which the Robolectric android-all jar
// does not contain: it hands each request on to Apache HttpClient 4.5.
package android.net.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * Only plain http is registered, since android-all's own org.apache.http.conn.ssl classes clash
 * with HttpClient's default SSL factory. The pooling manager lets a request be aborted from another
 * thread while its own thread closes the client. The system properties http.proxyHost and
 * http.proxyPort are honoured, at each request.
 */
public final class AndroidHttpClient {

	private final CloseableHttpClient mClient;

	private AndroidHttpClient(CloseableHttpClient client) {
		mClient = client;
	}

	public static AndroidHttpClient newInstance(String userAgent) {
		Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory>create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory())
				.build();
		// No timeouts are set, so a request waits until it is answered or aborted. Android's
		// client sets 60-second connect and read timeouts.
		CloseableHttpClient client = HttpClientBuilder.create()
				.setConnectionManager(new PoolingHttpClientConnectionManager(registry))
				.setUserAgent(userAgent)
				.useSystemProperties()
				.build();
		return new AndroidHttpClient(client);
	}

	/**
	 * The entity is streamed: read it to the end (or close the client) before the next request.
	 */
	public HttpResponse execute(HttpUriRequest request) throws IOException {
		return mClient.execute(request);
	}

	public void close() {
		try {
			mClient.close();
		} catch (IOException e) {
			// nothing left to release
		}
	}
}
