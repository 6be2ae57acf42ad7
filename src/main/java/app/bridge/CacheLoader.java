/*
 * Adapts four unrelated callback interfaces onto one object whose single field, _owner, each
 * method casts to a different type. onComplete parses a downloaded model file. The file holds a
 * little-endian int header length, then a JSON object mapping tensor names to shapes, then
 * little-endian float32 data for each tensor in sorted-name order. It renames the tensors through
 * b7.Model.mapping, builds a b7.Model, and then gives each task handler a rule file, reused from
 * disk or downloaded first. invoke passes a CueGroup to a player listener, getScore rates a codec
 * for a format, and onCompleted writes an error report.
 */
package app.bridge;

import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An instance works only through the method that matches the object it was built with; calling any
 * other method fails on the cast.
 */
public final class CacheLoader implements ListenerSet.Event, MediaCodecUtil.ScoreProvider, com.facebook.internal.e_2.Callback, a7.FileDownloadTask.Callback {
    public final Object _owner;
    public CacheLoader(Object owner) {_owner = owner;}
    @Override
    public void onComplete(File file) {
    // On this path _owner must be the List of task handlers; any other owner makes this cast throw
    // ClassCastException.
    final List slaves = (List) _owner;
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slaves, "$slaves");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        b7.Model instance = b7.Model.Companion;
        HashMap deserializeMapping = null;
        // If isObjectCrashing reports the class, the mapping stays null and no slave is processed.
        if (!j7.CrashShieldHandler.isObjectCrashing(b7.h_2.class)) {
        try {
        InputStream fileInputStream = new FileInputStream(file);
        // available() is taken as the file size, and the whole file is read into one array of that
        // length; a short read throws EOFException, which the catch below turns into a null
        // mapping.
        int available = fileInputStream.available();
        DataInputStream dataInputStream = new DataInputStream(fileInputStream);
        byte[] bytes = new byte[available];
        dataInputStream.readFully(bytes);
        dataInputStream.close();
        // A file under 4 bytes, or a header that runs past the end, leaves deserializeMapping
        // null.
        if (available >= 4) {
        // The file starts with the little-endian length of a JSON header, followed by float data.
        ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
        headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
        int headerLength = headerBuffer.getInt();
        // offset now points at the first tensor byte; for example, headerLength 20 puts the data
        // at byte 24.
        int offset = headerLength + 4;
        if (available >= offset) {
        String json = new String(bytes, 4, headerLength, kotlin.text.Charsets.UTF_8);
        JSONObject header = new JSONObject(json);
        JSONArray names = header.names();
        String[] keys = new String[names.length()];
        // Copies the JSON keys into an array; for an empty JSON object, org.json's names() returns
        // null, and the resulting NullPointerException is caught below as a failed load.
        ob2:
        {
            int lastIndex = keys.length - 1;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    keys[index] = names.getString(index);
                    if (next > lastIndex) {
                        break ob2;
                    }
                    index = next;
                }
            }
        }
        if (keys.length > 1) {
        // Sorting fixes the order in which tensors are read from the data section, so the file
        // must store them in ascending name order.
        Arrays.sort(keys);
        }
        deserializeMapping = new HashMap();
        for (String key : keys) {
        if (key != null) {
        JSONArray shapeArray = header.getJSONArray(key);
        int[] shape = new int[shapeArray.length()];
        // count is the product of the dimensions; for example, shape [2, 3] gives count 6 and 24
        // data bytes, and an empty shape gives count 1.
        int count = 1;
        ob1:
        {
            int lastDim = shape.length - 1;
            if (lastDim >= 0) {
                int dim = 0;
                while (true) {
                    int nextDim = dim + 1;
                    shape[dim] = shapeArray.getInt(dim);
                    count *= shape[dim];
                    if (nextDim > lastDim) {
                        break ob1;
                    }
                    dim = nextDim;
                }
            }
        }
        int byteCount = count * 4;
        int end = offset + byteCount;
        if (end <= available) {
        ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
        b7.MTensor tensor = new b7.MTensor(shape);
        // Reads count floats into the tensor's data array, starting at index 0.
        dataBuffer.asFloatBuffer().get(tensor.data, 0, count);
        deserializeMapping.put(key, tensor);
        // Each tensor's data begins right after the previous one's.
        offset = end;
        } else {
        // A truncated file yields no mapping at all.
        deserializeMapping = null;
        break;
        }
        }
        }
        }
        }
        } catch (Exception unused) {
        deserializeMapping = null;
        } catch (Throwable th) {
        // Throwables that aren't Exceptions are reported to CrashShieldHandler against b7.h_2
        // before the mapping is dropped.
        j7.CrashShieldHandler.handleThrowable(th, b7.h_2.class);
        deserializeMapping = null;
        }
        }
        HashMap renamedMapping = null;
        if (deserializeMapping != null) {
            renamedMapping = new HashMap();
            Map<String, String> keyMapping;
            if (!j7.CrashShieldHandler.isObjectCrashing(b7.Model.class)) {
                try {
                    keyMapping = b7.Model.mapping;
                } catch (Throwable th) {
                    j7.CrashShieldHandler.handleThrowable(th, b7.Model.class);
                    keyMapping = null;
                }
            } else {
                keyMapping = null;
            }
            for (Map.Entry entry : (Set<Map.Entry>) deserializeMapping.entrySet()) {
                String key = (String) entry.getKey();
                // Names found in the mapping are renamed, and the others keep their names; a
                // mapping entry whose value is null discards the whole renamed map.
                if (keyMapping != null && keyMapping.containsKey(entry.getKey())) {
                    key = keyMapping.get(entry.getKey());
                    if (key == null) {
                        renamedMapping = null;
                        break;
                    }
                }
                renamedMapping.put(key, entry.getValue());
            }
        }
        b7.Model model = null;
        if (renamedMapping != null) {
            try {
                // A failing constructor leaves model null, so no handler is processed.
                model = new b7.Model(renamedMapping, null);
            } catch (Exception unused) {
            }
        }
        if (model != null) {
            for (b7.f_2.TaskHandler slave : (List<b7.f_2.TaskHandler>) slaves) {
                String fileName = u.d_2.b(new StringBuilder().append(slave.useCase).append('_'), slave.versionId, "_rule");
                String source = slave.ruleUri;
                m1.z_2 onReady = new m1.z_2(slave, model, 2);
                File file2 = new File(b7.h_2.getMlDir(), fileName);
                // A handler without a ruleUri, or one whose rule file already exists, goes
                // straight to onReady; otherwise the rule is first downloaded to file2, and
                // onReady is passed to the download task. Without a ruleUri, onReady gets file2
                // even when it doesn't exist.
                if (!(source != null) || file2.exists()) {
                    onReady.onComplete(file2);
                } else {
                    a7.FileDownloadTask task = new a7.FileDownloadTask(source, file2, onReady);
                    String[] strArr2 = new String[0];
                    task.execute(strArr2);
                }
            }
        }
    }

    }
    @Override
    public void invoke(Object value) {
    // Here _owner is the CueGroup, which is passed to the listener's z.
    final CueGroup cueGroup = (CueGroup) _owner;
    final g1.r0_2.d_2 listener = (g1.r0_2.d_2) value;
    listener.z(cueGroup);

    }
    @Override
    public int getScore(Object value) {
    // Here _owner is the format whose support is being scored against each codec.
    final g1.v_2 format = (g1.v_2) _owner;
    final MediaCodecInfo codecInfo = (MediaCodecInfo) value;
    {
        int i = -1;
        try {
            // The result is 1 when the format is supported, 0 when it isn't, and -1 if
            // DecoderQueryException is thrown.
            i = (codecInfo.isFormatSupported(format) ? 1 : 0);
        } catch (MediaCodecUtil.DecoderQueryException unused) {
        }
        return i;
    }

    }
    @Override
    public void onCompleted(boolean enabled) {
    // Here _owner is the report name that ErrorReportData is built from.
    final String name = (String) _owner;
    int ignored = s6.i_2.A;
    {
        // Work is done only when enabled and both the message and the time are present. Any
        // exception is swallowed.
        if (enabled) {
            try {
                k7.ErrorReportData data = new k7.ErrorReportData(name);
                if (data.errorMessage != null && data.timestamp != null) {
                    eb.InstrumentUtility.writeFile(data.filename, data.toString());
                }
            } catch (Exception unused) {
            }
        }
    }

    }
}
