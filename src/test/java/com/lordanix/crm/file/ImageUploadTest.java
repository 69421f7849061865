/*
 * Tests the image upload endpoint end to end. A class-level setup makes sure something is
 * listening on port 8090, launching stubs/ImageServer.java as a child JVM when the port is free,
 * and the teardown stops only a process it launched itself. Each test gets a fresh admin session
 * and posts a hand-built multipart body through MockMvc. The tests then check the returned URL,
 * that the bytes fetched back over real HTTP match, that no temporary copy is left behind, and
 * that size, extension and fileTypeId violations give an empty body.
 */
package com.lordanix.crm.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.lordanix.crm.ContextTestBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 图片上传 /file/image/upload, 经 config.properties 的上传地址 (127.0.0.1:8090) 送到图片服务器替身
 * stubs/ImageServer.java: 端口空闲时本测试自己启动它, 否则用已在运行的那个.
 */
public class ImageUploadTest extends ContextTestBase {

	/**
	 * The URL regex and prefixes in the tests also hard-code 8090, so changing this constant alone
	 * breaks those assertions.
	 */
	private static final int PORT = 8090;

	/**
	 * Stays null when the port was already taken, so stopImageServer leaves an externally started
	 * server running.
	 */
	private static Process imageServer;

	private MockHttpSession session;

	@BeforeClass
	public static void startImageServer() throws Exception {
		// Binding the port is the probe: success means nothing listens there. The socket is closed
		// explicitly before launching the child, because the try-with-resources close would only
		// run after start and the child could fail to bind. A bind failure jumps to the catch and
		// the existing server is reused.
		try (ServerSocket probe = new ServerSocket(PORT)) {
			probe.close();
			// Runs the source file directly with the current JVM's launcher, passing the port and
			// a new temp directory as its two arguments; inheritIO sends the child's output to the
			// test console.
			imageServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ImageServer.java",
					String.valueOf(PORT), Files.createTempDirectory("images").toString()).inheritIO().start();
		} catch (IOException portInUse) {
			// a stand-in started by hand or by .ci/run
		}
		// Polls up to 300 times with 100 ms pauses, about 30 seconds, until a TCP connect
		// succeeds; a reused server normally passes on the first try.
		for (int i = 0; i < 300; i++) {
			try (Socket socket = new Socket("127.0.0.1", PORT)) {
				return;
			} catch (IOException notYet) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("image server stand-in did not start on " + PORT);
	}

	@AfterClass
	public static void stopImageServer() {
		// Only a process started by startImageServer is destroyed.
		if (imageServer != null) {
			imageServer.destroy();
		}
	}

	@Before
	public void signIn() throws Exception {
		session = login("admin", "admin123");
	}

	@Test
	public void uploadedImageIsServedBack() throws Exception {
		// 3000 deterministic bytes; the exact size only needs to be well under the limit.
		byte[] image = bytes(3000);
		String url = upload("门头.png", image, "2", "merchant");
		// The returned URL is the server base, then upload/<module>/, then digits and 36
		// hex-or-hyphen characters, and it keeps the .png extension, so the Chinese file name
		// never appears in it; the URL is the failure message.
		assertTrue(url, url.matches("http://127\\.0\\.0\\.1:8090/upload/merchant/\\d+[0-9a-f-]{36}\\.png"));
		assertArrayEquals(image, read(url));
		// The module parameter alone selects the path segment under upload/.
		assertTrue(upload("contract.jpg", image, "2", "contract").startsWith("http://127.0.0.1:8090/upload/contract/"));
		// the copy made for the upload does not stay behind
		String tmp = System.getProperty("java.io.tmpdir");
		// Points java.io.tmpdir at a new empty directory for one upload and then requires that
		// directory to still be empty, so any temporary copy must be deleted.
		File dir = Files.createTempDirectory("uploadtmp").toFile();
		System.setProperty("java.io.tmpdir", dir.getPath());
		try {
			upload("门头.png", image, "2", "merchant");
		} finally {
			// Restored in finally so a failing upload cannot leave the JVM-wide property pointing
			// at the test directory.
			System.setProperty("java.io.tmpdir", tmp);
		}
		assertArrayEquals(new String[0], dir.list());
	}

	/** image.maxSize=2 (MB) 以内、扩展名在 image.types 中、fileTypeId=2, 否则响应为空 */
	@Test
	public void sizeTypeAndFileTypeIdRules() throws Exception {
		// Exactly 2 × 1024 × 1024 = 2,097,152 bytes is accepted and one byte more is rejected, so
		// the limit is inclusive.
		assertTrue(upload("max.jpg", bytes(2 * 1024 * 1024), "2", "merchant").startsWith("http://"));
		assertEquals("", upload("big.jpg", bytes(2 * 1024 * 1024 + 1), "2", "merchant"));
		assertEquals("", upload("setup.exe", bytes(100), "2", "merchant"));
		assertEquals("", upload("a.png", bytes(100), "1", "merchant"));
		// With null the fileTypeId parameter is left out entirely, not sent empty.
		assertEquals("", upload("a.png", bytes(100), null, "merchant"));
	}

	/** 浏览器提交的 multipart 请求体, 由应用自己的 multipart 解析器解析 */
	private String upload(String fileName, byte[] content, String fileTypeId, String module) throws Exception {
		// The bytes are written as part header, raw content, then closing delimiter. The CRLF
		// before the closing delimiter belongs to the delimiter, so the server should see exactly
		// content.length file bytes. Non-ASCII file names go into the header as UTF-8.
		String boundary = "----crm-test-boundary";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(content);
		body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		// module and fileTypeId travel as request parameters beside the multipart body, not as
		// parts of it.
		MockHttpServletRequestBuilder request = post("/file/image/upload").session(session)
				.contentType("multipart/form-data; boundary=" + boundary).content(body.toByteArray()).param("module", module);
		if (fileTypeId != null) {
			request.param("fileTypeId", fileTypeId);
		}
		// Rejected uploads still answer 200 with an empty body, so every call asserts OK and the
		// caller judges the text.
		return mvc().perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
	}

	private static byte[] bytes(int size) {
		byte[] bytes = new byte[size];
		// Seeding Random with the size makes the content reproducible for each size, so a failing
		// byte comparison repeats identically.
		new Random(size).nextBytes(bytes);
		return bytes;
	}

	private static byte[] read(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
	}
}
