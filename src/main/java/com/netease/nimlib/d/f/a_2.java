/*
 * Counts selected request error codes in a JSON-array file in the log directory, and uploads those
 * counts with a packaged log file when a(short) is passed 200. a(short, byte, byte) reads the
 * whole file through m(), merges the new entry by its key and rewrites the file, so each record
 * costs a full read and write. The upload follows a device-info report: the shared state c_3 goes
 * from 0 to 1 while that report is in flight, then to 2 on a 200 reply or back to 0 on any other
 * reply. The upload runs only when the error list is not empty and the semaphore permit is free,
 * and the permit comes back in the reply handler.
 */
package com.netease.nimlib.d.f;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.netease.nimlib.c_2;
import com.netease.nimlib.s.i;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    // directory holding the IM log files
    private static final String a = com.netease.nimlib.s.a.c.b(com.netease.nimlib.s.a.b.TYPE_LOG);
    // device id sent with every report
    private static final String b_3 = com.netease.nimlib.push.e.a();
    // device info report state: 0 = not reported, 1 = reporting, 2 = reported
    private static volatile int c_3 = 0;
    /**
     * Singleton set once by a(); volatile so the double-checked read in a() sees a fully built
     * instance.
     */
    private static volatile a_2 d = null;
    // allows only one log upload at a time
    private final Semaphore e_3 = new Semaphore(1);

    // one recorded error, counted per error code, account, module and file
    private static class a_3 {
        private final String b;
        private final String d;
        private final String e;
        private final long c;
        /**
         * a is stored as errorCode, b as accid, c as timestamp, d as module, e as file and f as
         * count; only f can change after construction.
         */
        private final short a;
        private int f;

        /**
         * The module and file bytes are widened to int before becoming strings, so a byte of -1 is
         * stored as "-1". Account comes from c_2.k(), and the count starts at 1.
         */
        a_3(short errorCode, byte module, byte file) {
            this(errorCode, c_2.k(), System.currentTimeMillis(), "" + ((int) module), "" + ((int) file), 1);
        }

        /**
         * Null strings become "", so a null and an empty source give the same c() key.
         */
        a_3(short s, String str, long j, String str2, String str3, int i) {
            this.a = s;
            this.b = str == null ? "" : str;
            this.c = j;
            this.d = str2 == null ? "" : str2;
            this.e = str3 == null ? "" : str3;
            this.f = i;
        }

        /**
         * Rebuilds an entry from one element written by b(); a missing key yields 0 or "" through
         * the opt getters.
         */
        static a_3 a(JSONObject jSONObject) {
            short optInt = (short) jSONObject.optInt("errorCode");
            String optString = jSONObject.optString("accid");
            long optLong = jSONObject.optLong("timestamp");
            return new a_3(optInt, optString, optLong, jSONObject.optString("module") + "", jSONObject.optString("file") + "", jSONObject.optInt("count"));
        }

        // key identifying the error, without timestamp and count
        String c() {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("errorCode", (int) this.a);
                jSONObject.put("accid", this.b);
                jSONObject.put("module", this.d);
                jSONObject.put("file", this.e);
                return jSONObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        int a() {
            return this.f;
        }

        void a(int i) {
            this.f = i;
        }

        /**
         * Full form including timestamp and count; this is what goes into the file and what
         * a(JSONObject) parses back.
         */
        public String b() {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("errorCode", (int) this.a);
                jSONObject.put("accid", this.b);
                jSONObject.put("timestamp", this.c);
                jSONObject.put("module", this.d);
                jSONObject.put("file", this.e);
                jSONObject.put("count", this.f);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jSONObject.toString();
        }
    }

    /**
     * Deletes any JsonBody.log and makes sure the error file exists. An IOException here is only
     * printed, so a later read in m() falls back to an empty array.
     */
    private a_2() {
        e();
        try {
            d();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static a_2 a() {
        if (d == null) {
            synchronized (a_2.class) {
                if (d == null) {
                    d = new a_2();
                }
            }
        }
        return d;
    }

    /**
     * Acts only while the state is 0 and reporting is enabled. Setting 1 before the request makes
     * later calls skip while this one is outstanding.
     */
    private static void a(com.netease.nimlib.m.a.d.b.a_2 callback) {
        if (c_3 == 0 && c_2.g().reportImLog) {
            c_3 = 1;
            JSONObject jSONObject = new JSONObject();
            try {
                JSONObject put = new JSONObject().put("sdk_type", "IM");
                jSONObject.put("common", put.put("device_id", b_3)).put("event", new JSONObject().put("deviceinfo", new JSONObject().put("app_key", c_2.f()).put("sdk_ver", "7.7.2").put("platform", "Android").put("compat_id", b()).put("os_ver", Build.VERSION.RELEASE).put("manufacturer", Build.BRAND).put("model", Build.MODEL)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HashMap hashMap = new HashMap();
            hashMap.put("Content-Type", "application/json");
            // The HTTP client is handed the context before each request.
            com.netease.nimlib.m.a.d.b.a().a(c_2.d());
            // The reply goes through the static handler below, which updates the state before
            // passing the reply on.
            com.netease.nimlib.m.a.d.b.a().a("https://statistic.live.126.net/statics/report/common/form", hashMap, jSONObject.toString(), (str, i, th) -> a(callback, str, i, th));
        }
    }

    /**
     * Only status 200 marks the report done. Any other status resets to 0, so the next a(short)
     * with 200 sends the report again.
     */
    private static void a(com.netease.nimlib.m.a.d.b.a_2 callback, String str, int i, Throwable th) {
        if (i == 200) {
            c_3 = 2;
        } else {
            c_3 = 0;
        }
        callback.onResponse(str, i, th);
    }

    /**
     * Gives BRAND#BOARD#MODEL, with #vendor:product appended when c() finds a device. For example,
     * vendor 1133 and product 2085 end the id with "#1133:2085".
     */
    private static String b() {
        String str = Build.BRAND + "#" + Build.BOARD + "#" + Build.MODEL;
        String usbDeviceKey = c();
        if (usbDeviceKey == null || usbDeviceKey.isEmpty()) {
            return str;
        }
        return str + "#" + usbDeviceKey;
    }

    // vendor and product id of the first attached USB video device, or ""
    private static String c() {
        Context context = c_2.d();
        if (context == null) {
            return "";
        }
        UsbManager usbManager = (UsbManager) context.getSystemService("usb");
        if (usbManager == null) {
            return "";
        }
        UsbDevice usbDevice = null;
        // The outer loop does not stop on a match, so a later matching device replaces an earlier
        // one.
        for (UsbDevice usbDevice2 : usbManager.getDeviceList().values()) {
            int deviceClass = usbDevice2.getDeviceClass();
            if (deviceClass == 239 || deviceClass == 14) {
                int interfaceCount = usbDevice2.getInterfaceCount();
                int i = 0;
                while (true) {
                    if (i >= interfaceCount) {
                        break;
                    } else if (usbDevice2.getInterface(i).getInterfaceClass() == 14) {
                        usbDevice = usbDevice2;
                        // This break leaves only the interface loop.
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        if (usbDevice == null) {
            return "";
        }
        return usbDevice.getVendorId() + ":" + usbDevice.getProductId();
    }

    /**
     * Returns the error-record file, creating it when absent after the helper call that is given
     * the directory and file name.
     */
    private File d() throws IOException {
        File file = new File(a, "IMLogMsg.log");
        if (!file.exists()) {
            com.netease.nimlib.k.b.a.a_2.b(a, "IMLogMsg.log");
            file.createNewFile();
            file.setReadable(true);
            file.setWritable(true);
        }
        return file;
    }

    private void e() {
        File file = new File(a, "JsonBody.log");
        if (file.exists()) {
            file.delete();
        }
    }

    private void f() {
        com.netease.nimlib.k.a_2.a();
    }

    /**
     * Only code 200 does anything. State 0 starts the device report and chains the upload on its
     * success, state 2 uploads at once, and state 1 (report in flight) does nothing.
     */
    public void a(short s) {
        if (s != 200) {
            return;
        }
        int i = c_3;
        if (i != 0) {
            if (i != 1 && i == 2) {
                g();
                return;
            }
            return;
        }
        a((s2, i2, th) -> b(s2, i2, th));
    }

    private void b(String str, int i, Throwable th) {
        Log.i("@CJL/\u6ce8\u518c\u8fd4\u56de" + i, str == null ? "" : str);
        if (i == 200) {
            g();
        }
    }

    /**
     * Gate for recording: reporting must be enabled and the code must be 408, 415 or 500.
     */
    private boolean b(short s) {
        if (!c_2.g().reportImLog) {
            return false;
        }
        return s == 408 || s == 415 || s == 500;
    }

    /**
     * Skips when no errors are recorded. tryAcquire makes a second caller return at once instead
     * of blocking while an upload runs.
     */
    private void g() {
        if (k() || !this.e_3.tryAcquire()) {
            return;
        }
        com.netease.nimlib.m.a.d.b.a().a(c_2.d());
        // h() and i() are built on the calling thread before the request is sent. i() reads and
        // then deletes the packaged log file.
        com.netease.nimlib.m.a.d.b.a().a("https://statistic.live.126.net/statics/report/common/form", h(), i(), (str, i, th) -> a(str, i, th));
    }

    /**
     * The permit is released for any status, so a failed upload can run again on the next 200. f()
     * runs only on success.
     */
    private void a(String str, int i, Throwable th) {
        if (i == 200) {
            f();
        }
        this.e_3.release();
    }

    private Map<String, String> h() {
        HashMap hashMap = new HashMap();
        // The delimiter lines written in i() are this boundary with two extra leading dashes, and
        // the closing one also ends with two dashes.
        hashMap.put("Content-Type", "multipart/form-data; boundary=----WebKitFormBoundaryyEePCbPKpBvrs9OE");
        return hashMap;
    }

    // multipart body: report header JSON followed by the zipped log file
    private byte[] i() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        StringBuilder sb = new StringBuilder();
        sb.append("------WebKitFormBoundaryyEePCbPKpBvrs9OE");
        sb.append("\r\n");
        sb.append("Content-Disposition: form-data; name=\"reporterHeader\"");
        sb.append("\r\n");
        sb.append("\r\n");
        // Path of the packaged log file; the value i.b returns for this path is sent as fileMD5.
        String path = com.netease.nimlib.k.a_2.a(true);
        File file = new File(path);
        JSONObject jSONObject = new JSONObject();
        try {
            try {
                JSONObject put = new JSONObject().put("sdk_type", "IM");
                // errorList is the current contents of the error file, read again through m().
                jSONObject.put("common", put.put("device_id", b_3)).put("event", new JSONObject().put("logReport", new JSONObject().put("fileMD5", i.b(path)).put("errorList", m())));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sb.append(jSONObject.toString());
            sb.append("\r\n");
            sb.append("------WebKitFormBoundaryyEePCbPKpBvrs9OE");
            sb.append("\r\n");
            sb.append("Content-Disposition: form-data; name=\"logReport\"; filename=\"" + l() + "\"");
            sb.append("\r\n");
            sb.append("Content-Type: application/octet-stream");
            sb.append("\r\n");
            sb.append("\r\n");
            // Stays null if reading fails part way, and then an empty array is returned.
            byte[] body = null;
            try {
                byteArrayOutputStream.write(sb.toString().getBytes());
                // The file bytes are appended in 4096-byte chunks right after the part headers.
                FileInputStream fileInputStream = new FileInputStream(file);
                byte[] buffer = new byte[4096];
                int read;
                while ((read = fileInputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                byteArrayOutputStream.write("\r\n------WebKitFormBoundaryyEePCbPKpBvrs9OE--".getBytes());
                body = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                fileInputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // The packaged file is deleted whether or not it was copied.
            file.delete();
            return body == null ? new byte[0] : body;
        } catch (Throwable th) {
            sb.append(jSONObject.toString());
            sb.append("\r\n");
            throw th;
        }
    }

    /**
     * Takes the error code from r(), and takes the module and file bytes from j().
     */
    public void a(com.netease.nimlib.d.d.a_2 response) {
        a(response.r(), response.j().i(), response.j().j());
    }

    /**
     * Read-modify-write of the whole file. If key K already has count 3, the new entry is stored
     * under K with count 4 and the new timestamp.
     */
    public void a(short s, byte b, byte b2) {
        if (!b(s)) {
            return;
        }
        ConcurrentHashMap<String, a_3> records = j();
        a_3 errorEntry = new a_3(s, b, b2);
        String key = errorEntry.c();
        a_3 errorEntry2 = records.get(errorEntry.c());
        if (errorEntry2 == null) {
            records.put(key, errorEntry);
        } else {
            errorEntry.a(errorEntry2.a() + errorEntry.a());
            records.replace(key, errorEntry);
        }
        a(records);
    }

    /**
     * Elements that are not objects are skipped. When two elements share a key, the later one
     * replaces the earlier one and their counts are not added.
     */
    private ConcurrentHashMap<String, a_3> j() {
        JSONArray recordArray = m();
        ConcurrentHashMap<String, a_3> concurrentHashMap = new ConcurrentHashMap<>();
        for (int i = 0; i < recordArray.length(); i++) {
            Object opt = recordArray.opt(i);
            if (opt instanceof JSONObject) {
                a_3 errorEntry = a_3.a((JSONObject) opt);
                concurrentHashMap.put(errorEntry.c(), errorEntry);
            }
        }
        return concurrentHashMap;
    }

    /**
     * Overwrites the file with a single JSON array of all entries, and returns false on an I/O or
     * JSON error.
     */
    private boolean a(ConcurrentHashMap<String, a_3> concurrentHashMap) {
        try {
            File logFile = d();
            JSONArray jSONArray = new JSONArray();
            // called through AbstractMap so the plain Set-returning keySet() is used
            for (String str : ((AbstractMap<String, a_3>) concurrentHashMap).keySet()) {
                a_3 errorEntry = concurrentHashMap.get(str);
                if (errorEntry != null) {
                    // Each entry goes through its b() string so the stored form matches what
                    // a(JSONObject) reads.
                    JSONObject jSONObject = new JSONObject(errorEntry.b());
                    jSONArray.put(jSONObject);
                }
            }
            logFile.setWritable(true);
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(logFile));
            writer.write(jSONArray.toString());
            writer.flush();
            writer.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (JSONException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /**
     * Also true when the file cannot be read or parsed, because m() then returns an empty array.
     */
    private boolean k() {
        return m().length() == 0;
    }

    /**
     * hh is the 12-hour clock, so 13:05 and 01:05 give the same name.
     */
    private String l() {
        return "logs_" + new SimpleDateFormat("yyyyMMddhhmm", Locale.CHINA).format(new Date()) + ".zip";
    }

    /**
     * Lines are joined with no separator before parsing, and an empty file gives an empty array.
     * Any read or parse failure is logged and yields an empty array, which callers treat as no
     * records.
     */
    private JSONArray m() {
        String str;
        try {
            File logFile = d();
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(logFile))) {
                StringBuilder sb = new StringBuilder();
                for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                    sb.append(readLine);
                }
                str = sb.toString();
                return str.isEmpty() ? new JSONArray() : new JSONArray(str);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("@CJL/\u6587\u4ef6\u4e0d\u5b58\u5728", e.getMessage());
            return new JSONArray();
        } catch (IOException e2) {
            e2.printStackTrace();
            Log.e("@CJL/\u8bfb\u5199\u5f02\u5e38", e2.getMessage());
            return new JSONArray();
        } catch (JSONException e5) {
            e5.printStackTrace();
            Log.e("@CJL/\u5b57\u7b26\u4e32\u8f6cJSONArray\u5f02\u5e38", e5.getMessage());
            return new JSONArray();
        }
    }
}
