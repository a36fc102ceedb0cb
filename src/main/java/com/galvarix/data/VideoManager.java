/*
 * Base for the data managers: it keeps the looper Handler, the listener for outcomes and a list of
 * timed-out commands. Commands run on the looper and call parseJson to fill their Result.
 * Command.run then calls deliverResult or reportError, and both forward to the listener only when
 * one is set, so outcomes are dropped when there is no listener.
 */
package com.galvarix.data;

import android.os.Handler;
import android.util.Log;

import com.galvarix.data.callback.CommandCallback;
import com.galvarix.data.callback.ResultListener;
import com.galvarix.data.command.Command;
import com.galvarix.data.command.Result;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class VideoManager implements CommandCallback {
	protected Handler handler;
	private String tag = "VideoManager";
	protected List<Runnable> pending = new ArrayList<Runnable>();
	protected ResultListener listener = null;

	public void clearPending() {

		pending.clear();

	}

	public void setHandler(Handler h) {
		this.handler = h;
	}

	@Override
	public void deliverResult(Result<?> result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	public <T> void parseJson(Result<T> result, String data, Class<?> type)
			throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		// Tabs are stripped from the whole text, including inside strings, before parsing; a null
		// response fails here with a NullPointerException, which reportError maps to 1009.
		data = data.replaceAll("\t", "");
		try {

			mapper.configure(
					DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY,
					true);// 使他可以解析"a"
			mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS,
					true);// 使他可以解析"\n"
			mapper.getDeserializationConfig().set(
					DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,
					false);
			Log.e(tag,
					data + "-------------------"
							+ (mapper.readValue(data, type) == null));

			// The unchecked cast relies on the caller passing a type that matches T; each command
			// passes the same Result object it later delivers, so the parsed object reaches the
			// listener.
			result.data = (T) mapper.readValue(data, type); // 这里要转换一下

		} catch (JsonParseException e) {
			e.printStackTrace();
			throw e;
		} catch (JsonMappingException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void reportError(Exception e, Command<?> command) {
		if (listener != null) {
			int eCode;
			try {
				// Rethrowing lets the catch clauses pick the code by exception type. The Jackson
				// exceptions are IOException subclasses caught first, so a parse failure gives
				// 1007 rather than 1005.
				throw e;
			} catch (JsonParseException ex) {
				eCode = 1007;
			} catch (JsonMappingException ex) {
				eCode = 1007;
			} catch (IOException err) {
				if (err instanceof ConnectTimeoutException
						|| err instanceof SocketTimeoutException) {
					eCode = 1003;
					// Only timeouts keep the command in pending; LooperThread.submit clears this
					// list.
					pending.add(command);
				} else if (err instanceof UnknownHostException) {
					eCode = 1001;
				} else {
					eCode = 1005;
				}
			} catch (IllegalArgumentException ex) {
				eCode = 1002;
			} catch (Exception ex) {
				eCode = 1009;
			}
			listener.onFailure(eCode, e.toString(), this);
		}
	}




}
