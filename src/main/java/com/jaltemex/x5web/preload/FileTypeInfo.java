/*
 * Holds the MIME type, optional encoding and a fixed set of HTTP response headers that
 * PreloadUtils attaches to files it serves from the cache. All headers, including Date and
 * Expires, are computed once in the constructor, so every response built from one instance carries
 * the same timestamps.
 */
package com.jaltemex.x5web.preload;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class FileTypeInfo {
    private String  MimeType;
    String   Encoding=null;
    HashMap<String, String> Headers;
    public FileTypeInfo(){
        Headers = new HashMap<>();
        Headers.put("Access-Control-Allow-Origin","*");
        Headers.put("Cache-Control","max-age=2592000");
        Headers.put("Connection","keep-alive");
        Headers.put("Server","nginx");
        Date d=new Date();
        SimpleDateFormat g = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.US);
        Headers.put("Date",g.format(d));
        // Expires is one day (24*60*60*1000 = 86,400,000 ms) after Date, while Cache-Control's
        // max-age of 2592000 seconds allows 30 days.
        d.setTime(d.getTime()+24*60*60*1000);
        Headers.put("Expires",g.format(d));
    }

    public void setMimeType(String mimeType)
    {
        this.setMimeType(mimeType,true);
    }
    /**
     * Accept-Ranges is added only when RangesByte is true and is never removed, so a later call
     * with false keeps an earlier one.
     */
    public void setMimeType(String mimeType,boolean RangesByte)
    {
        MimeType = mimeType;
        if(RangesByte)
            Headers.put("Accept-Ranges","bytes");
    }

    public String getMimeType() {
        return MimeType;
    }
}
