/*
 * Serves WebView resource requests from a local cache directory, downloading missing files from a
 * remote base URL into that cache first. Init must run before CreateResponse: it sets CachePath
 * and builds the extension-to-FileTypeInfo table that decides which requests are handled at all.
 * CreateResponse maps the request path into the cache, rejects unknown extensions and paths that
 * resolve outside the cache, serves an existing file, and otherwise calls LoadRes to fetch and
 * store it. URLs that answered 404 are kept in notRes so they are not requested again, and
 * isNoCache switches the whole mechanism off.
 */
package com.jaltemex.x5web.preload;

import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 预加载处理类
 */

public class PreloadUtils {

    public static   String CachePath = "";

    private static HashMap<String, FileTypeInfo> fileTypes;
    /**
     * Full URLs that got a 404 in LoadRes; this class only adds entries, so such a resource stays
     * unrequested for the life of the process.
     */
    private static HashMap<String, Boolean> notRes = new HashMap<String, Boolean>();
    private static boolean IS_FULL = false;
    /**
     * When true, CreateResponse returns null for every path before any lookup.
     */
    public static boolean isNoCache = false;

    /**
     * 配置预加载特殊文件
     */

    public static void Init(String cachePath){
        CachePath = cachePath;
        fileTypes = new HashMap<String, FileTypeInfo>();
        FileTypeInfo png = new FileTypeInfo();
        png.setMimeType("image/png");
        fileTypes.put(".png", png);

        FileTypeInfo jpg = new FileTypeInfo();
        jpg.setMimeType("image/jpeg");
        fileTypes.put(".jpg", jpg);

        FileTypeInfo json = new FileTypeInfo();
        // json and txt get UTF-8 encoding and no Accept-Ranges header; the image, audio and gzip
        // types get Accept-Ranges: bytes.
        json.setMimeType("application/json",false);
        json.Encoding = "UTF-8";
        fileTypes.put(".json", json);

        FileTypeInfo txt = new FileTypeInfo();
        txt.setMimeType("text/html",false);
        txt.Encoding = "UTF-8";
        fileTypes.put(".txt", txt);

        FileTypeInfo zz = new FileTypeInfo();
        zz.setMimeType("application/octet-stream");
        zz.Encoding = "gzip";
        fileTypes.put(".zz", zz);
        // One FileTypeInfo instance is registered under .zz, .pack, .dzf, .jpgk and .pngk, so
        // those five extensions share its gzip encoding and its single header map.
        fileTypes.put(".pack", zz);
        fileTypes.put(".dzf", zz);

        fileTypes.put(".jpgk", zz);
        fileTypes.put(".pngk", zz);

        FileTypeInfo mp3 = new FileTypeInfo();
        mp3.setMimeType("audio/mpeg");
        fileTypes.put(".mp3", mp3);

        FileTypeInfo wav = new FileTypeInfo();
        wav.setMimeType("audio/wav");
        fileTypes.put(".wav", wav);
    }

    private static boolean CheckFile(String filetype){
        return  fileTypes.containsKey(filetype);
    }

    private static boolean isInsideCache(File file) {
        try {
            // The trailing separator makes the prefix test match whole directories: with cache
            // /data/c, a file resolving to /data/c2/x fails, as does mhfs/../../x. An IOException
            // while resolving counts as outside.
            String base = new File(CachePath + File.separator).getCanonicalPath();
            if (!base.endsWith(File.separator))
                base += File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private static String GetPath(String path)
    {
        // Keeps the path from the first "/mhfs/" on, minus its leading slash:
        // "/game/mhfs/img/a.png" becomes "mhfs/img/a.png"; a path without that segment is returned
        // unchanged.
        int index=path.indexOf("/mhfs/");
        if(index>-1)
            path=path.substring(index+1);
        return path;
    }


    private static WebResourceResponse GetFile(String filetype, File file){

        try {
            // A file that is gone between the exists check and opening is logged and yields null.
            return PreloadUtils.Create(new FileInputStream(file),filetype);
        } catch (FileNotFoundException e) {
            Log.e("preload",e.getMessage());

        }
        return null;
    }

    private static WebResourceResponse Create(InputStream inputStream,String filetype){
        // Unregistered extensions give null; otherwise the result is a 200 response with the
        // type's MIME type, optional encoding and shared header map, streaming inputStream as the
        // body.
        if(!fileTypes.containsKey(filetype))
        {
            return null;
        }
        FileTypeInfo fileTypeInfo=fileTypes.get(filetype);
        WebResourceResponse webResourceResponse = new WebResourceResponse();
        webResourceResponse.setMimeType(fileTypeInfo.getMimeType());
        if(fileTypeInfo.Encoding!=null)
            webResourceResponse.setEncoding(fileTypeInfo.Encoding);
        webResourceResponse.setData(inputStream);
        webResourceResponse.setStatusCodeAndReasonPhrase(HttpURLConnection.HTTP_OK,"ok");
        webResourceResponse.setResponseHeaders(fileTypeInfo.Headers);
        return webResourceResponse;

    }



    /**
     * Prefixed to the untrimmed request path, not the /mhfs/-trimmed one, to build the download
     * URL.
     */
    public  static  String bastPath = "https://preload.example";
    public static WebResourceResponse CreateResponse(String path){
        if(isNoCache)
            return null;
        String rfp_path = GetPath(path);
        // afp_path is the absolute cache location and rfp_path the cache-relative one: with
        // CachePath /data/c and path /game/mhfs/a.png, afp_path is /data/c/mhfs/a.png.
        String afp_path = CachePath + File.separator + rfp_path;
        String filetype = FileUtil.getFileType(afp_path);
        if(!PreloadUtils.CheckFile(filetype))
            return null;
        File file = null;
        try {
            file = new File(afp_path);
            // Checked before exists, so a path resolving outside the cache is neither served nor
            // downloaded.
            if (!isInsideCache(file))
                return null;
            if (file.exists()) {
                Log.d("preload", "本地存在文件:" + afp_path);
                return PreloadUtils.GetFile(filetype, file);
            }

        }catch (Exception e){
            Log.e("preload", e.getMessage());
            e.printStackTrace();
        }
        // notRes is keyed by the full URL passed to LoadRes
        if (PreloadUtils.IS_FULL == true || notRes.containsKey(bastPath + path))
            return null;

        // Reached when the cached file is missing or the lookup threw; a download is skipped when
        // IS_FULL is true or the URL is already known to 404, and on success the newly written
        // file is served.
        try {
            if(LoadRes(bastPath + path,afp_path,rfp_path,file)){
                return PreloadUtils.GetFile(filetype,file);
            }
        }catch (Exception e){
            Log.e("preload",e.getMessage());
            e.printStackTrace();
        }
        return  null;
    }

    private static Boolean LoadRes(String url,String afp_path,String rfp_path,File file){
        InputStream stream = null;
        HttpURLConnection conn = null;
        FileOutputStream fos = null;
        try {
            if (url == null)
                return false;
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn != null) {
                // Connect and read are each limited to 15 seconds; a timeout surfaces as an
                // IOException handled below.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                int code = conn.getResponseCode();
                // 412 is logged but not recorded, so a later request tries again; 404 goes into
                // notRes and is not retried; any code other than 200 leaves stream null and
                // returns false.
                if (code == HttpURLConnection.HTTP_PRECON_FAILED) {
                    Log.e("preload", "网络异常:" + url);
                    return false;
                } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                    notRes.put(url, true);
                    Log.e("preload", "资源404:" + url);
                    return false;
                }
                if (code == HttpURLConnection.HTTP_OK) {
                    stream = conn.getInputStream();
                }
                if (stream == null)
                    return false;
                // afp_path ends in a registered extension, so it contains a dot and createDirs
                // drops the file name, creating only its parent directories.
                FileUtil.createDirs(afp_path);
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                while (true) {
                    int byteRead = stream.read(buffer);
                    if (byteRead == -1)
                        break;
                    fos.write(buffer, 0, byteRead);
                }
                fos.flush();
                fos.close();
                Log.d("preload", ">>>>写入成功:" + rfp_path);
                return  true;
            }
        }catch (IOException e)
        {
            // A failed transfer deletes afp_path, so a partial file is not served as cached on the
            // next request.
            FileUtil.delete(afp_path);
            Log.e("preload",e.getMessage());
            e.printStackTrace();
        }catch (Exception e){
            FileUtil.delete(afp_path);
            Log.e("preload",e.getMessage());
            e.printStackTrace();
        }finally {
            // The finally block closes whatever was opened, including the file stream a second
            // time after a successful close, and disconnects the connection.
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (IOException e){
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                }
                catch (IOException e){
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }
}
