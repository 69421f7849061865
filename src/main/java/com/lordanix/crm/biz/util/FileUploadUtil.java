/*
 * Uploads one local file to an image server by writing a single-part multipart/form-data POST over
 * HttpURLConnection, and returns the server's response body, decoded as UTF-8 and trimmed, as the
 * image address. The output stream, the input stream and the connection are each released in
 * finally blocks, so an IOException at any step still closes them.
 */
package com.lordanix.crm.biz.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * Title  :图片上传,以 multipart/form-data POST 到图片服务器
 */
public class FileUploadUtil {

	/**
	 * 上传图片,文件域名为 file,文件名为 fileName
	 * @return 图片服务器返回的地址(去除首尾空白)
	 */
	public static String uploadImage(File file, String fileName, String uploadUrl) throws IOException {
		// A random UUID with its dashes removed gives a boundary that almost surely does not occur
		// inside the file bytes; the same string must appear in the header and in both delimiters.
		String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
		HttpURLConnection conn = (HttpURLConnection) new URL(uploadUrl).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			try {
				// Part header: the opening delimiter, the form field named file carrying the
				// caller's file name, and a generic binary content type, ended by a blank line
				// before the raw file bytes.
				String head = "--" + boundary + "\r\n"
						+ "Content-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"\r\n"
						+ "Content-Type: application/octet-stream\r\n\r\n";
				out.write(head.getBytes(StandardCharsets.UTF_8));
				Files.copy(file.toPath(), out);
				// The closing delimiter ends with two extra dashes; without it the server cannot
				// tell that the last part has ended.
				out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
				out.flush();
			} finally {
				out.close();
			}
			// 非 2xx 时 getInputStream 抛出 IOException
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					body.write(buf, 0, n);
				}
				// Trimming removes surrounding whitespace, such as a trailing newline in the
				// server reply, before the address is returned.
				return new String(body.toByteArray(), StandardCharsets.UTF_8).trim();
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}
