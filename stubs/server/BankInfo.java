// Part of the stand-in for the bank's server (see BankServer): the requests of the information jobs
// (资讯, 出国, 攻略, branch finder) that BankServer itself does not answer: an ad's detail, branches
// near a place or by name, and the PDF that a news item links (the online-service page is BankApply's
// partner page).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class BankInfo {

    private final BankServer server;

    BankInfo(BankServer server) {
        this.server = server;
    }

    // 广告详情
    @BankServer.Open
    JsonObject advertisingRequest(BankServer.Call c) {
        for (BankState.Item i : server.state().ads) {
            if (i.id.equals(c.str("id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("name", i.name);
                o.addProperty("content", i.content);
                o.addProperty("imageUrl", i.imageUrl);
                return o;
            }
        }
        return BankServer.error("3800015", "查询无记录");
    }

    // 附近网点: x1 经度, x2 纬度, x3 业务类型 (2 = 外币预约, the app keeps ifbustype2 "1"), x4 半径（米）
    @BankServer.Open
    JsonObject querygeoinfo(BankServer.Call c) {
        double lng, lat, radius;
        try {
            lng = Double.parseDouble(c.str("x1"));
            lat = Double.parseDouble(c.str("x2"));
            radius = Double.parseDouble(c.str("x4"));
        } catch (NumberFormatException e) {
            return BankServer.error("3800016", "位置信息有误");
        }
        List<Object[]> near = new ArrayList<Object[]>();
        for (BankState.Station s : server.state().stations) {
            double d = distance(lat, lng, s.latitude, s.longitude);
            if (d <= radius) {
                near.add(new Object[]{s, d});
            }
        }
        Collections.sort(near, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return Double.compare((Double) a[1], (Double) b[1]);
            }
        });
        JsonArray list = new JsonArray();
        for (Object[] n : near) {
            list.add(station((BankState.Station) n[0], String.valueOf(Math.round((Double) n[1]))));
        }
        return stations(list);
    }

    // 按名称查网点; the app sends the name as "longitude", the page size as "latitude" and the page as "addrText"
    @BankServer.Open
    JsonObject querygeoinfoplusReq(BankServer.Call c) {
        String name = c.str("longitude").trim();
        if (name.length() == 0) {
            return BankServer.error("3800016", "请输入网点名称");
        }
        int size = parse(c.str("latitude"), 50), page = parse(c.str("addrText"), 1);
        List<BankState.Station> found = new ArrayList<BankState.Station>();
        for (BankState.Station s : server.state().stations) {
            if (s.brchname.contains(name) || s.addr.contains(name)) {
                found.add(s);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < found.size() && list.size() < size; i++) {
            list.add(station(found.get(i), "0"));
        }
        return stations(list);
    }

    private static JsonObject stations(JsonArray list) {
        if (list.size() == 0) {
            return BankServer.error("3800015", "查询无记录");
        }
        JsonObject o = new JsonObject();
        o.addProperty("rcdcnt", String.valueOf(list.size()));
        o.add("spalist", list);
        return o;
    }

    private static JsonObject station(BankState.Station s, String distance) {
        JsonObject o = new JsonObject();
        o.addProperty("brchno", s.brchno);
        o.addProperty("brchname", s.brchname);
        o.addProperty("addr", s.addr);
        o.addProperty("busttime", s.busttime);
        o.addProperty("ifbustype2", s.ifbustype2);
        o.addProperty("distance", distance);
        o.addProperty("currency", s.currency);
        o.addProperty("type", s.type);
        o.addProperty("bookdays", "31");
        o.addProperty("latitude", String.valueOf(s.latitude));
        o.addProperty("longitude", String.valueOf(s.longitude));
        return o;
    }

    /** Metres between two points (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** GET /newsPdf?id=: the PDF a news item links: one page with the item's title. */
    byte[] newsPdfPage(BankServer.Call c) {
        BankState.Item item = null;
        for (BankState.Item i : server.state().news) {
            item = i.id.equals(c.query.get("id")) ? i : item;
        }
        if (item == null || !item.content.contains("/newsPdf?id=" + item.id)) {
            return null;
        }
        String text = "(" + item.id + " " + item.date + ")";
        String stream = "BT /F1 18 Tf 72 720 Td " + text + " Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : at) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
