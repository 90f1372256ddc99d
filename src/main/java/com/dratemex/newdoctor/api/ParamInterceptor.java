/*
 * OkHttp interceptor that routes each request by its url_name header. It strips the header and,
 * for a known name, rewrites the URL by replacing the BaseConstant.BaseUrl prefix with the host
 * for that name. That host comes from a constant, from BaseConstant.server, or from a value stored
 * in ConfigUtil. Requests without the header proceed unchanged. Because Retrofit builds every URL
 * against BaseUrl first, the replacement only takes effect while that prefix appears verbatim in
 * the built address.
 */
package com.dratemex.newdoctor.api;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 根据请求头 url_name 替换请求的基础地址
 */

public class ParamInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();

        // When several url_name values are present, only the first is used for routing, and
        // removeHeader drops them all.
        List<String> url_name = request.headers("url_name");
        if (url_name!=null && url_name.size()>0){
            newBuilder.removeHeader("url_name");
            String urlName = url_name.get(0);
            HttpUrl url=null;
            String oldUrl = request.url().toString();
            if ("api".equals(urlName)){
                // Replacing BaseUrl with itself keeps the address, so for api the only change is
                // that the routing header is stripped.
                url=HttpUrl.parse(oldUrl.replace(BaseConstant.BaseUrl, BaseConstant.BaseUrl));
            }else if ("img".equals(urlName)){
                url=HttpUrl.parse(oldUrl.replace(BaseConstant.BaseUrl, BaseConstant.imgUrl));
            }else if ("offline_phs".equals(urlName)){
                // The target is read from ConfigUtil on every request, so a new databus_phsip
                // value takes effect on the next call without rebuilding Retrofit.
                url=HttpUrl.parse(oldUrl.replace(BaseConstant.BaseUrl,
                        (CharSequence)ConfigUtil.getInstance().get("databus_phsip","")));
            }else if ("face".equals(urlName)){
                // Both face and archives resolve their hosts from ConfigUtil per request, so
                // changing URL_FACE_REG or URL_MODIFY_AVATAR redirects the next upload.
                url=HttpUrl.parse(oldUrl.replace(BaseConstant.BaseUrl,
                        (String)ConfigUtil.getInstance().get("URL_FACE_REG","")));
            }else if ("scan".equals(urlName)){
                url=HttpUrl.parse(oldUrl.replace(BaseConstant.BaseUrl, BaseConstant.server("http://scan.example/imessage/")));
            }else if ("databus".equals(urlName)){
                url=HttpUrl.parse(oldUrl.replace(BaseConstant.BaseUrl, BaseConstant.DataBusUrl));
            }else if ("archives".equals(urlName)){
                url=HttpUrl.parse(oldUrl.replace(BaseConstant.BaseUrl,
                        (String)ConfigUtil.getInstance().get("URL_MODIFY_AVATAR","")));
            }else if ("write".equals(urlName)){
                url=HttpUrl.parse(oldUrl.replace(BaseConstant.BaseUrl, BaseConstant.writePhotoUrl));
            }else if ("baidu".equals(urlName)){
                url=HttpUrl.parse(oldUrl.replace(BaseConstant.BaseUrl, BaseConstant.server("https://aip.baidubce.com/")));
                LogUtil.error(url.url().toString());
            }else if ("junhao".equals(urlName)){
                url=HttpUrl.parse(oldUrl.replace(BaseConstant.BaseUrl, BaseConstant.server("http://10.68.140.240:8091/doctor/doctorapp/")));
                LogUtil.error(url.url().toString());
            }else if ("imessage".equals(urlName)){
                url=HttpUrl.parse(oldUrl.replace(BaseConstant.BaseUrl, BaseConstant.imessageUrl));
            }
            return chain.proceed(newBuilder.url(url).build());
        }
        return chain.proceed(request);
    }
}
