package com.galvarix.data;

import static org.junit.Assert.assertEquals;

import com.galvarix.data.callback.CommandCallback;
import com.galvarix.data.callback.ResultListener;
import com.galvarix.data.command.Command;
import com.galvarix.data.command.Result;

import org.codehaus.jackson.JsonParseException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoManagerTest {

    @Test
    public void reportErrorMapsFailuresToCodesAndKeepsTimedOutCommands() {
        final List<Integer> codes = new ArrayList<Integer>();
        XyDataManager manager = new XyDataManager();
        manager.setListener(new ResultListener() {
            public void onResult(Result<?> result) {
            }

            public void onFailure(int errorCode, String err, CommandCallback callback) {
                codes.add(errorCode);
            }
        });
        Command<?> command = new AccessRequestCommand(manager, new Result<Object>(), manager, "1.0", new Result<Object>());
        manager.reportError(new SocketTimeoutException(), command);
        manager.reportError(new UnknownHostException(), command);
        manager.reportError(new JsonParseException("bad", null), command);
        manager.reportError(new IOException(), command);
        manager.reportError(new IllegalArgumentException(), command);
        manager.reportError(new RuntimeException(), command);
        assertEquals(java.util.Arrays.asList(1003, 1001, 1007, 1005, 1002, 1009), codes);
        assertEquals(1, manager.pending.size());
    }
}
