/*
 * Implements PrinterRepository on three stores: the printer table in SQLite through
 * PrinterDbHelper, the default SharedPreferences and the active printer's HTTP API through OkHttp.
 * Every public method returns a cold Observable built with fromCallable. Nothing touches the
 * database, the preferences or the network until subscription, and store failures arrive through
 * onError on the subscribing thread. setPrinterPrefs writes the host, port and key that call()
 * reads for each request, so it decides which printer every later HTTP method reaches. uploadFile
 * is the only method that bypasses both HTTP and SQLite, passing the file to TcpUdpService
 * instead.
 */
package com.selnelin.poloprint.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnelin.poloprint.data.entity.SlicerEntity;
import com.selnelin.poloprint.domain.model.AddPrinter;
import com.selnelin.poloprint.domain.model.ArbitraryCommand;
import com.selnelin.poloprint.domain.model.Connection;
import com.selnelin.poloprint.domain.model.Files;
import com.selnelin.poloprint.domain.model.PrintHeadCommand;
import com.selnelin.poloprint.domain.model.Printer;
import com.selnelin.poloprint.domain.model.ToolCommand;
import com.selnelin.poloprint.domain.repository.PrinterRepository;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

import static com.selnelin.poloprint.data.PrinterDbHelper.*;

/**
 * Printers in SQLite, settings in the default SharedPreferences, and the active printer's HTTP
 * API ("ip" and "port" settings, header X-Api-Key).
 */
public class PrinterDataRepository implements PrinterRepository {

    /**
     * This is the content type for every request body that Gson serialises in call().
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Gson mGson;
    private final SharedPreferences mPrefs;
    private final PrinterDbHelper mDbHelper;
    /**
     * A single client is reused for all requests; calls run synchronously on the subscribing
     * thread through execute().
     */
    private final OkHttpClient mClient;

    /**
     * No database is opened here; each operation calls db() when its Observable is subscribed.
     */
    public PrinterDataRepository(Context context, Gson gson) {
        mGson = gson;
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        mDbHelper = new PrinterDbHelper(context);
        mClient = new OkHttpClient();
    }

    @Override
    public Observable<Boolean> checkIfDbIsEmpty() {
        // Emits true only when the table has zero rows, for example on first launch before any
        // printer is saved.
        return Observable.fromCallable(() -> DatabaseUtils.queryNumEntries(db(), TABLE) == 0);
    }

    @Override
    public Observable<List<Printer>> getPrinters() {
        // A null selection returns every row, ordered by ID ascending, and an empty table gives an
        // empty list.
        return Observable.fromCallable(() -> queryPrinters(null, null));
    }

    @Override
    public Observable<Printer> getActivePrinter() {
        // Fails with NoSuchElementException through onError when no row has ACTIVE set.
        return Observable.fromCallable(this::activePrinter);
    }

    @Override
    public Observable<Long> addPrinterDetails(AddPrinter addPrinter) {
        // This is an upsert keyed on host. If a row with the same ipAddress exists, its columns
        // are overwritten and its id is returned; otherwise a new row is inserted and the new row
        // id is emitted. insertOrThrow turns a failed insert into an exception rather than -1.
        return Observable.fromCallable(() -> {
            long id = findIdByHost(addPrinter.ipAddress());
            if (id < 0) {
                return db().insertOrThrow(TABLE, null, toValues(addPrinter));
            }
            db().update(TABLE, toValues(addPrinter), ID + " = ?", args(id));
            return id;
        });
    }

    @Override
    public Observable<Boolean> addPrinterDetailsNotReplace(AddPrinter addPrinter) {
        return Observable.fromCallable(() -> {
            // An existing host leaves the table untouched and emits false, so duplicates are
            // refused instead of replaced.
            if (findIdByHost(addPrinter.ipAddress()) >= 0) {
                return false;
            }
            db().insertOrThrow(TABLE, null, toValues(addPrinter));
            return true;
        });
    }

    @Override
    public Observable<Boolean> deletePrinterById(Long id) {
        // Emits true only if a row was removed; an unknown id gives false rather than an error.
        return Observable.fromCallable(() -> db().delete(TABLE, ID + " = ?", args(id)) > 0);
    }

    @Override
    public Observable<Boolean> deletePrinterByIds(List<Long> ids) {
        // All deletes run in one transaction, so an exception rolls back every one of them. The
        // method emits true even when some ids matched nothing, and an empty list commits no
        // change.
        return Observable.fromCallable(() -> {
            SQLiteDatabase db = db();
            db.beginTransaction();
            try {
                for (Long id : ids) {
                    db.delete(TABLE, ID + " = ?", args(id));
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        });
    }

    @Override
    public Observable<Boolean> verifyPrinterEdit(Printer printer) {
        return Observable.fromCallable(() -> {
            String[] nameAndId = {printer.name(), String.valueOf(printer.id())};
            // Another row with the same name blocks the rename, but the printer's own row is
            // excluded. With rows 1 "A" and 2 "B", renaming 2 to "A" gives false, while saving 1
            // as "A" counts zero matches and succeeds; only NAME is written.
            if (DatabaseUtils.queryNumEntries(db(), TABLE, NAME + " = ? AND " + ID + " != ?", nameAndId) > 0) {
                return false;
            }
            ContentValues values = new ContentValues();
            values.put(NAME, printer.name());
            db().update(TABLE, values, ID + " = ?", args(printer.id()));
            return true;
        });
    }

    @Override
    public Observable<Printer> setActivePrinter(Long id) {
        // Inside one transaction ACTIVE is cleared on every row and then set on the given id, so
        // at most one printer is active afterwards. If the id matches no row, the commit still
        // happens and activePrinter then fails with NoSuchElementException.
        return Observable.fromCallable(() -> {
            SQLiteDatabase db = db();
            ContentValues inactive = new ContentValues();
            inactive.put(ACTIVE, 0);
            ContentValues active = new ContentValues();
            active.put(ACTIVE, 1);
            db.beginTransaction();
            try {
                db.update(TABLE, inactive, null, null);
                db.update(TABLE, active, ID + " = ?", args(id));
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return activePrinter();
        });
    }

    @Override
    public Observable<Boolean> setPrinterPrefs(Printer printer) {
        // commit() writes synchronously and its boolean is what the Observable emits. The port is
        // stored as text because call() reads it back with getString.
        return Observable.fromCallable(() -> mPrefs.edit()
                .putString("ip", printer.host())
                .putString("port", String.valueOf(printer.port()))
                .putString("api_key", printer.apiKey())
                .commit());
    }

    @Override
    public Observable<Boolean> getPushNotificationSetting() {
        // An unset setting counts as enabled; the sticky notification setting below follows the
        // same rule.
        return Observable.fromCallable(() -> mPrefs.getBoolean("push_notification", true));
    }

    @Override
    public Observable<Boolean> getStickyNotificationSetting() {
        return Observable.fromCallable(() -> mPrefs.getBoolean("sticky_notification", true));
    }

    @Override
    public Observable<Boolean> connectToPrinter() {
        // Sends the body {"command":"connect"} to the active printer.
        return send("POST", "/api/connection", commandBody("connect"));
    }

    @Override
    public Observable<Connection> getConnectionDetails() {
        return get("/api/connection", Connection.class);
    }

    @Override
    public Observable<Files> getFiles() {
        return get("/api/files", Files.class);
    }

    @Override
    public Observable<Boolean> deleteFile(String apiUrl) {
        // The argument may be a full url, since call() uses any path starting with "http"
        // unchanged; DELETE is sent without a body.
        return send("DELETE", apiUrl, null);
    }

    @Override
    public Observable<Boolean> sendFileCommand(String apiUrl) {
        // The body becomes {"command":"select","print":true}, posted to the file's own url.
        Map<String, Object> body = commandBody("select");
        body.put("print", true);
        return send("POST", apiUrl, body);
    }

    @Override
    public Observable<Boolean> uploadFile(File file) {
        // The stream is closed by try-with-resources once sendGcodeBuffer returns. A missing file
        // surfaces as FileNotFoundException through onError, and true is emitted only after the
        // hand-off completes.
        return Observable.fromCallable(() -> {
            // Blocks until every block of the file is queued
            try (InputStream stream = new FileInputStream(file)) {
                TcpUdpService.getInstance().sendGcodeBuffer(file.getName(), stream, file.length());
            }
            return true;
        });
    }

    @Override
    public Observable<Boolean> sendArbitraryCommand(ArbitraryCommand command) {
        Map<String, Object> body = new LinkedHashMap<>();
        // A MULTIPLE command sends its list under "commands"; every other type sends one string
        // under "command".
        if (command.type() == ArbitraryCommand.Type.MULTIPLE) {
            body.put("commands", command.commands());
        } else {
            body.put("command", command.command());
        }
        return send("POST", "/api/printer/command", body);
    }

    @Override
    public Observable<Boolean> selectTool(int tool) {
        Map<String, Object> body = commandBody("select");
        // The numeric index becomes the tool name, so 1 gives "tool1".
        body.put("tool", "tool" + tool);
        return send("POST", "/api/printer/tool", body);
    }

    @Override
    public Observable<Boolean> sendToolCommand(ToolCommand command) {
        Map<String, Object> body;
        // FLOWRATE sends only a factor. RETRACT extrudes the negated amount, so 5 becomes -5, and
        // every other type extrudes the amount as given.
        if (command.type() == ToolCommand.Type.FLOWRATE) {
            body = commandBody("flowrate");
            body.put("factor", command.factor());
        } else {
            body = commandBody("extrude");
            body.put("amount", command.type() == ToolCommand.Type.RETRACT ? -command.amount() : command.amount());
        }
        return send("POST", "/api/printer/tool", body);
    }

    @Override
    public Observable<Boolean> sendPrintHeadCommand(PrintHeadCommand command) {
        Map<String, Object> body;
        switch (command.type()) {
            case HOME_XY:
                body = commandBody("home");
                body.put("axes", Arrays.asList("x", "y"));
                break;
            case HOME_Z:
                body = commandBody("home");
                body.put("axes", Collections.singletonList("z"));
                break;
            case FEEDRATE:
                body = commandBody("feedrate");
                body.put("factor", command.factor());
                break;
            default:
                // JOG_X_RIGHT -> "x"
                body = commandBody("jog");
                // Takes the single character at index 4 and lowercases it, so every type that
                // reaches this branch must carry its axis letter in that position; a name shorter
                // than five characters would throw StringIndexOutOfBoundsException.
                body.put(command.type().name().substring(4, 5).toLowerCase(), command.jog());
        }
        return send("POST", "/api/printer/printhead", body);
    }

    @Override
    public Observable<Map<String, SlicerEntity>> getSlicers() {
        // The anonymous TypeToken keeps the generic map type at runtime, so Gson builds a map
        // keyed by the response object's keys with SlicerEntity values.
        return get("/api/slicing", new TypeToken<Map<String, SlicerEntity>>() {}.getType());
    }

    @Override
    public Observable<Boolean> sendSliceCommand(Map<String, String> command) {
        // putAll runs after "command":"slice" is set, so a "command" key in the map would replace
        // "slice". "file" is then removed from the body and used as the request path instead.
        // Without it the path is null, and call() fails with NullPointerException through onError.
        Map<String, Object> body = commandBody("slice");
        body.putAll(command);
        body.remove("file");
        return send("POST", command.get("file"), body);
    }

    private SQLiteDatabase db() {
        // SQLiteOpenHelper keeps the opened database and returns it again, so calling this for
        // every operation does not reopen the file.
        return mDbHelper.getWritableDatabase();
    }

    private static String[] args(Long id) {
        return new String[]{String.valueOf(id)};
    }

    private Printer activePrinter() {
        // When several rows are active, which setActivePrinter prevents, the lowest id wins
        // because queryPrinters orders by ID.
        List<Printer> printers = queryPrinters(ACTIVE + " = ?", new String[]{"1"});
        if (printers.isEmpty()) {
            throw new NoSuchElementException("No active printer");
        }
        return printers.get(0);
    }

    /**
     * Id of the printer saved with this host, -1 if none.
     */
    private long findIdByHost(String host) {
        // The match is exact on the stored host string, and only the first matching row's id is
        // returned.
        try (Cursor c = db().query(TABLE, new String[]{ID}, HOST + " = ?", new String[]{host},
                null, null, null)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    private List<Printer> queryPrinters(String selection, String[] selectionArgs) {
        List<Printer> printers = new ArrayList<>();
        // The cursor is closed by try-with-resources even if building a Printer throws;
        // getColumnIndexOrThrow fails with IllegalArgumentException if a column is missing from
        // the table.
        try (Cursor c = db().query(TABLE, null, selection, selectionArgs, null, null, ID)) {
            while (c.moveToNext()) {
                // ONLINE is stored as an integer, and any nonzero value reads as true.
                printers.add(Printer.builder()
                        .id(c.getLong(c.getColumnIndexOrThrow(ID)))
                        .name(text(c, NAME))
                        .apiKey(text(c, API_KEY))
                        .scheme(text(c, SCHEME))
                        .host(text(c, HOST))
                        .port(c.getInt(c.getColumnIndexOrThrow(PORT)))
                        .websocketPath(text(c, WEBSOCKET_PATH))
                        .webcamPathQuery(text(c, WEBCAM_PATH_QUERY))
                        .uploadLocation(text(c, UPLOAD_LOCATION))
                        .machineType(text(c, MACHINE_TYPE))
                        .machineName(text(c, MACHINE_NAME))
                        .machineID(text(c, MACHINE_ID))
                        .online(c.getInt(c.getColumnIndexOrThrow(ONLINE)) != 0)
                        .build());
            }
        }
        return printers;
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    /**
     * NAME and MACHINE_NAME both take machineName, and scheme, websocket path, webcam query and
     * upload location are fixed defaults. A non-numeric port throws NumberFormatException, which
     * happens inside the callers' callables and so reaches onError.
     */
    private static ContentValues toValues(AddPrinter addPrinter) {
        ContentValues values = new ContentValues();
        values.put(NAME, addPrinter.machineName());
        values.put(API_KEY, addPrinter.apiKey());
        values.put(SCHEME, "http");
        values.put(HOST, addPrinter.ipAddress());
        values.put(PORT, Integer.parseInt(addPrinter.port()));
        values.put(WEBSOCKET_PATH, "/sockjs/websocket");
        values.put(WEBCAM_PATH_QUERY, "/webcam/?action=stream");
        values.put(UPLOAD_LOCATION, "local");
        values.put(MACHINE_TYPE, addPrinter.machineType());
        values.put(MACHINE_NAME, addPrinter.machineName());
        values.put(MACHINE_ID, addPrinter.machineID());
        values.put(ONLINE, addPrinter.online() ? 1 : 0);
        return values;
    }

    private static Map<String, Object> commandBody(String command) {
        // LinkedHashMap keeps "command" as the first key in the JSON, ahead of any keys the
        // callers add.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("command", command);
        return body;
    }

    private Observable<Boolean> send(String method, String path, Object body) {
        // The response body is discarded; any non-2xx status or I/O failure reaches the subscriber
        // as an error instead of false.
        return Observable.fromCallable(() -> {
            call(method, path, body);
            return true;
        });
    }

    private <T> Observable<T> get(String path, Type type) {
        // The whole response body is parsed into the requested type, whether that is a class or a
        // TypeToken type.
        return Observable.fromCallable(() -> mGson.<T>fromJson(call("GET", path, null), type));
    }

    /**
     * Runs one request and returns the body; a path may also be a full url (a file's api url).
     */
    private String call(String method, String path, Object body) throws IOException {
        // A relative path is joined to the stored ip and port, so "/api/files" with no "port"
        // setting goes to port 5000; a missing "ip" leaves the host empty and OkHttp rejects the
        // url.
        String url = path.startsWith("http") ? path
                : "http://" + mPrefs.getString("ip", "") + ":" + mPrefs.getString("port", "5000") + path;
        Request request = new Request.Builder()
                .url(url)
                .header("X-Api-Key", mPrefs.getString("api_key", ""))
                .method(method, body == null ? null : RequestBody.create(JSON, mGson.toJson(body)))
                .build();
        // execute() blocks the subscribing thread. The response is closed after its body has been
        // read in full, and any non-2xx status becomes an IOException carrying the code, method
        // and url.
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + method + " " + url);
            }
            return response.body().string();
        }
    }
}
