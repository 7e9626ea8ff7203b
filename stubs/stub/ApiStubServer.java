/*
 * Stand-in for the vendor's API server (it can't be had): JDK only, on loopback, state in memory.
 * Start: java stubs/stub/ApiStubServer.java [port]
 *
 * Every call is an HTTP POST; the call name is the last path segment of the URL. Bodies are
 * application/x-www-form-urlencoded, uploads multipart/form-data. Every answer is
 * {"response": "success"|"failure", "message": "...", "data": [...]} built from the state below.
 * A GET whose last path segment names an uploaded signature file answers that file's bytes; any
 * other GET gets 404.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiStubServer {

    private static final String[] CUSTOMER_FIELDS = {"fullname", "email", "mobile", "imei_slot", "imei_slot2", "app_type"};
    private static final String CODE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static final class Customer {
        final Map<String, String> f = new LinkedHashMap<>();
        final List<Device> devices = new ArrayList<>();
    }

    private static final class Instalment {
        String id, customerId, amount, date, paymentDate = "", paymentMode = "", status = "0";
    }

    private static final class Device {
        String id, customerId, lockStatus = "0";
    }

    /** Thrown by a call to answer failure with the given message. */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Failure(String message) { super(message, null, false, false); }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Instalment> instalments = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, String>> alerts = new ArrayList<>();
    private final Map<String, String> retailer = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> lastRequests = new HashMap<>();
    private int nextCustomer = 1, nextInstalment = 1, nextDevice = 1;

    private ApiStubServer(int port) throws IOException {
        Properties p = new Properties();
        Path file = Path.of("stubs", "retailer.properties");
        if (Files.isRegularFile(file)) {
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                p.load(r);
            }
        }
        for (String k : new String[] {"id", "fullname", "email", "mobile", "signature_pic"}) {
            retailer.put(k, p.getProperty(k, "").trim());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static ApiStubServer start(int port) throws IOException {
        return new ApiStubServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last form fields (or multipart text parts) the call received, an empty map once a
     *  stored file of that name was fetched, or null if none. */
    public synchronized Map<String, String> lastRequest(String call) {
        Map<String, String> m = lastRequests.get(call);
        return m == null ? null : new LinkedHashMap<>(m);
    }

    public static void main(String[] args) throws IOException {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            String call = path.substring(path.lastIndexOf('/') + 1);
            if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
                byte[] file = files.get(call);
                if (file == null) {
                    send(ex, 404, failure("No such file: " + call));
                } else {
                    lastRequests.put(call, new LinkedHashMap<>());
                    send(ex, 200, "image/png", file);
                }
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, failure("Only POST is supported"));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> in = new LinkedHashMap<>();
            String answer;
            try {
                String query = ex.getRequestURI().getRawQuery();
                if (query != null) in.putAll(parseForm(query));
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                boolean multipart = type.toLowerCase().startsWith("multipart/form-data");
                Map<String, byte[]> uploads = new LinkedHashMap<>();
                if (multipart) parseMultipart(body, type, in, uploads);
                else in.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null) in.put("Authorization", auth);
                try {
                    answer = dispatch(call, multipart, in, uploads);
                } catch (Failure f) {
                    answer = failure(f.getMessage());
                }
            } catch (RuntimeException e) {
                send(ex, 400, failure("Bad request: " + e.getMessage()));
                return;
            }
            if (answer == null) {
                send(ex, 404, failure("Unknown call: " + call));
            } else {
                lastRequests.put(call, in);
                send(ex, 200, answer);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Text parts go to {@code fields}; file parts go to {@code uploads} keyed "name" -> bytes and
     *  their file name to {@code fields} under the part name. Works on bytes via ISO-8859-1 (1:1). */
    private static void parseMultipart(byte[] body, String type, Map<String, String> fields, Map<String, byte[]> uploads) {
        String boundary = param(type, "boundary");
        if (boundary == null || boundary.isEmpty()) return;
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;
            int headersEnd = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + delim, start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) break;
            String name = null, filename = null;
            for (String line : s.substring(start, headersEnd).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                }
            }
            byte[] content = s.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            if (name != null) {
                if (filename != null) {
                    fields.put(name, new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    uploads.put(name, content);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    /** Value of {@code key=value} or {@code key="value"} in a header line, or null. */
    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
                return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    // ---- calls ----

    private String dispatch(String call, boolean multipart, Map<String, String> in, Map<String, byte[]> uploads) {
        switch (call) {
            case "customerRegistrationByKegen": return register(in);
            case "customerRegistrationByKegenUpdate": return updateCustomer(in);
            case "customer_list": return success("Customer list", customersJson(customers.values()));
            case "update_customer_emi": return updateEmi(in);
            case "emi_details": return success("EMI details", instalmentsJson(customer(in).f.get("id")));
            case "update_emi_status": return updateEmiStatus(in);
            case "emi_due_list": return emiDueList();
            case "send_emialert": return sendAlert(in);
            case "update_retailer_signature":
                return multipart ? upload(in, uploads) : retailerSignature(in);
            case "update_customer_signature":
                return multipart ? upload(in, uploads) : customerSignature(in);
            case "retailer_profile": return success("Retailer profile", List.of(retailer));
            case "generate_code": return generateCode(in);
            case "enrol": return enrol(in);
            case "lock_unlock_devices": return lockUnlock(in);
            default: return null;
        }
    }

    private String register(Map<String, String> in) {
        checkImeis(in, null);
        Customer c = new Customer();
        c.f.put("id", String.valueOf(nextCustomer++));
        for (String k : CUSTOMER_FIELDS) c.f.put(k, "");
        c.f.put("status", "0");
        c.f.put("registration_no", "");
        c.f.put("created_date", LocalDate.now().toString());
        c.f.put("signature_pic", "");
        c.f.put("product_price", "");
        setCustomerFields(c, in);
        customers.put(c.f.get("id"), c);
        return success("Customer registered successfully", List.of(Map.of("customer_id", c.f.get("id"))));
    }

    private String updateCustomer(Map<String, String> in) {
        Customer c = customer(in);
        checkImeis(in, c);
        setCustomerFields(c, in);
        return success("Customer updated successfully", List.of(Map.of("customer_id", c.f.get("id"))));
    }

    private static void setCustomerFields(Customer c, Map<String, String> in) {
        for (String k : CUSTOMER_FIELDS) {
            String v = in.getOrDefault(k, "");
            c.f.put(k, k.startsWith("imei") ? v.trim() : v);
        }
    }

    /** Fails if a non-empty IMEI of the request is one of another customer's (not {@code self}'s). */
    private void checkImeis(Map<String, String> in, Customer self) {
        for (String k : new String[] {"imei_slot", "imei_slot2"}) {
            String imei = in.getOrDefault(k, "").trim();
            if (imei.isEmpty()) continue;
            for (Customer c : customers.values()) {
                if (c != self && (imei.equals(c.f.get("imei_slot")) || imei.equals(c.f.get("imei_slot2")))) {
                    throw new Failure("IMEI already registered");
                }
            }
        }
    }

    private String updateEmi(Map<String, String> in) {
        Customer c = customer(in);
        int count;
        LocalDate first;
        try {
            count = Integer.parseInt(in.getOrDefault("no_of_emi", "").trim());
            first = LocalDate.parse(in.getOrDefault("emi_date", "").trim());
        } catch (NumberFormatException | DateTimeParseException e) {
            throw new Failure("Invalid EMI details");
        }
        if (count <= 0) throw new Failure("Invalid EMI details");
        String id = c.f.get("id");
        c.f.put("product_price", in.getOrDefault("product_price", ""));
        instalments.values().removeIf(i -> i.customerId.equals(id) && i.status.equals("0"));
        for (int n = 0; n < count; n++) {
            Instalment i = new Instalment();
            i.id = String.valueOf(nextInstalment++);
            i.customerId = id;
            i.amount = in.getOrDefault("emi_amount", "");
            i.date = first.plusMonths(n).toString();
            instalments.put(i.id, i);
        }
        return success("EMI details updated", instalmentsJson(id));
    }

    private String updateEmiStatus(Map<String, String> in) {
        Instalment i = instalments.get(in.getOrDefault("emi_id", "").trim());
        if (i == null || !i.customerId.equals(in.getOrDefault("customer_id", "").trim())) throw new Failure("EMI not found");
        if (i.status.equals("1")) throw new Failure("EMI already paid");
        i.status = "1";
        i.paymentMode = in.getOrDefault("payment_mode", "");
        i.paymentDate = LocalDate.now().toString();
        return success("EMI marked paid", List.of(instalmentJson(i)));
    }

    private String emiDueList() {
        List<Customer> due = new ArrayList<>();
        for (Customer c : customers.values()) {
            if (!c.devices.isEmpty() && !earliestUnpaid(c).isEmpty()) due.add(c);
        }
        due.sort(Comparator.comparing(this::earliestUnpaid));
        return success("EMI due list", customersJson(due));
    }

    private String sendAlert(Map<String, String> in) {
        Device d = devices.get(in.getOrDefault("device_id", "").trim());
        if (d == null) throw new Failure("Device not found");
        Map<String, String> alert = new LinkedHashMap<>(Map.of("device_id", d.id));
        alert.put("emi_amount", in.getOrDefault("emi_amount", ""));
        alerts.add(alert);
        return success("EMI alert sent", List.of(alert));
    }

    private String upload(Map<String, String> in, Map<String, byte[]> uploads) {
        byte[] bytes = uploads.get("signature_pic");
        String name = in.getOrDefault("signature_pic", "");
        if (bytes == null || bytes.length == 0 || name.isEmpty()) throw new Failure("Signature file missing");
        files.put(name, bytes);
        return success("Signature uploaded", List.of(Map.of("signature_pic", name)));
    }

    private String retailerSignature(Map<String, String> in) {
        retailer.put("signature_pic", uploadedFile(in));
        return success("Retailer signature updated", List.of(retailer));
    }

    private String customerSignature(Map<String, String> in) {
        Customer c = customer(in);
        c.f.put("signature_pic", uploadedFile(in));
        return success("Customer signature updated", List.of(customerJson(c)));
    }

    private String uploadedFile(Map<String, String> in) {
        String name = in.getOrDefault("signature_pic", "").trim();
        if (!files.containsKey(name)) throw new Failure("Signature not uploaded");
        return name;
    }

    private String generateCode(Map<String, String> in) {
        Customer c = customer(in);
        if (c.f.get("registration_no").isEmpty()) {
            String code;
            do {
                StringBuilder sb = new StringBuilder();
                for (int n = 0; n < 8; n++) sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
                code = sb.toString();
            } while (customerByCode(code) != null);
            c.f.put("registration_no", code);
        }
        return success("Code generated", List.of(customerJson(c)));
    }

    private String enrol(Map<String, String> in) {
        Customer c = customerByCode(in.getOrDefault("code", "").trim());
        if (c == null) throw new Failure("Invalid code");
        Device d = new Device();
        d.id = String.valueOf(nextDevice++);
        d.customerId = c.f.get("id");
        devices.put(d.id, d);
        c.devices.add(d);
        c.f.put("status", "1");
        return success("Device enrolled", List.of(deviceJson(d)));
    }

    private String lockUnlock(Map<String, String> in) {
        String lock = in.getOrDefault("lock_status", "").trim();
        List<Device> targets = new ArrayList<>();
        for (String id : in.getOrDefault("device_ids", "").split(",")) {
            if (id.isBlank()) continue;
            Device d = devices.get(id.trim());
            if (d == null) throw new Failure("Device not found");
            targets.add(d);
        }
        if (targets.isEmpty() || !(lock.equals("0") || lock.equals("1"))) throw new Failure("Device not found");
        List<Object> data = new ArrayList<>();
        for (Device d : targets) {
            d.lockStatus = lock;
            data.add(deviceJson(d));
        }
        return success(lock.equals("1") ? "Devices locked" : "Devices unlocked", data);
    }

    // ---- state helpers ----

    private Customer customer(Map<String, String> in) {
        Customer c = customers.get(in.getOrDefault("customer_id", "").trim());
        if (c == null) throw new Failure("Customer not found");
        return c;
    }

    private Customer customerByCode(String code) {
        if (code.isEmpty()) return null;
        for (Customer c : customers.values()) {
            if (code.equals(c.f.get("registration_no"))) return c;
        }
        return null;
    }

    /** The customer's instalments ordered by date (then id). */
    private List<Instalment> instalmentsOf(String customerId) {
        List<Instalment> list = new ArrayList<>();
        for (Instalment i : instalments.values()) {
            if (i.customerId.equals(customerId)) list.add(i);
        }
        list.sort(Comparator.comparing((Instalment i) -> i.date).thenComparing(i -> Integer.parseInt(i.id)));
        return list;
    }

    private String earliestUnpaid(Customer c) {
        for (Instalment i : instalmentsOf(c.f.get("id"))) {
            if (i.status.equals("0")) return i.date;
        }
        return "";
    }

    private List<Object> instalmentsJson(String customerId) {
        List<Object> list = new ArrayList<>();
        for (Instalment i : instalmentsOf(customerId)) list.add(instalmentJson(i));
        return list;
    }

    private static Map<String, Object> instalmentJson(Instalment i) {
        return map("id", i.id, "emi_amount", i.amount, "emi_date", i.date,
                "payment_date", i.paymentDate, "payment_mode", i.paymentMode, "status", i.status);
    }

    private List<Object> customersJson(Iterable<Customer> list) {
        List<Object> out = new ArrayList<>();
        for (Customer c : list) out.add(customerJson(c));
        return out;
    }

    private Map<String, Object> customerJson(Customer c) {
        Map<String, Object> m = new LinkedHashMap<>(c.f);
        m.put("emi_date", earliestUnpaid(c));
        List<Object> ds = new ArrayList<>();
        for (Device d : c.devices) ds.add(deviceJson(d));
        m.put("data", ds);
        return m;
    }

    private static Map<String, Object> deviceJson(Device d) {
        return map("id", d.id, "lock_status", d.lockStatus);
    }

    /** An ordered JSON object from key, value, key, value... */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int n = 0; n < kv.length; n += 2) m.put((String) kv[n], kv[n + 1]);
        return m;
    }

    // ---- JSON ----

    private static String success(String message, List<?> data) {
        return "{\"response\":\"success\",\"message\":" + json(message) + ",\"data\":" + json(data) + "}";
    }

    private static String failure(String message) {
        return "{\"response\":\"failure\",\"message\":" + json(message) + "}";
    }

    /** Writes Strings, Maps and Lists as JSON; anything else (only ever null here) as "". */
    private static String json(Object v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof Map<?, ?> m) {
            sb.append('{');
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (v instanceof List<?> l) {
            sb.append('[');
            for (Object o : l) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(o));
            }
            return sb.append(']').toString();
        }
        String s = v == null ? "" : v.toString();
        sb.append('"');
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (ch < 0x20 || ch == '\u2028' || ch == '\u2029') sb.append(String.format("\\u%04x", (int) ch));
                    else sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }
}
