// Part of the stand-in for the app's servers (see Backend): what the doctor's profile, settings and identity checks
// call - the files the server hands out (download/: the app's and the residents' packages, photo/: the photos kept),
// the consultation settings, the registration's phone check and SMS codes (kept, not sent), the follow-up photos
// (base64 or multipart) and the face comparisons, which compare the two photos' pictures (grey 16x16, correlation).
package backend;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

class ProfileEndpoints {

    /** The follow-up photo server (BaseConstant.photoUrl) answers at the server's root. */
    private static final String PHOTO = "/ncdms/newCustomerFollowController/";
    /** At or above this likeness two photos show the same person. */
    private static final double SAME_PERSON = 80;

    static void register(final Backend backend) {
        final Store store = backend.store;

        backend.files("/download/");
        backend.files("/photo/");

        backend.on(Backend.API + "doctor/updateDoctorSet.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                @SuppressWarnings("unchecked")
                Map<String, String> set = request.json(Map.class);
                Store.Doctor doctor = store.requireDoctor(set.get("doctorId"));
                if (set.get("dayWeek") == null || !set.get("dayWeek").matches("[01](,[01]){6}")
                        || set.get("servicesTime") == null || !set.get("servicesTime").matches("\\d+:\\d+-\\d+:\\d+")) {
                    throw new Backend.Failure("参数错误");
                }
                synchronized (store) {
                    doctor.dayWeek = set.get("dayWeek");
                    doctor.dayCount = set.get("dayCount");
                    doctor.isService = set.get("isService");
                    doctor.isPhoneService = set.get("isPhoneService");
                    doctor.isPhoneCheck = set.get("isPhoneCheck");
                    doctor.servicesTime = set.get("servicesTime");
                }
                return Backend.done("修改成功");
            }
        });

        // result "1": the phone number is a doctor's already
        backend.on(Backend.API + "doctor/checkDoctorPhone.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                return Backend.ok(store.doctorByPhone(request.require("phoneNo")) == null ? "0" : "1");
            }
        });

        backend.on(Backend.API + "phoneMsg/sendPhoneCode.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String phone = request.require("phoneNo");
                request.require("sendState");
                String code = String.format(Locale.ROOT, "%06d", new Random().nextInt(1000000));
                synchronized (store) {
                    store.phoneCodes.put(phone, code);
                }
                return Backend.done("发送成功");
            }
        });

        // result "1" with the message: the code is not the one sent to the phone
        backend.on(Backend.API + "phoneMsg/checkYanZhengMa.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String sent;
                synchronized (store) {
                    sent = store.phoneCodes.get(request.require("phoneNo"));
                }
                if (sent == null || !sent.equals(request.require("yzm"))) {
                    Map<String, Object> answer = new LinkedHashMap<String, Object>();
                    answer.put("success", true);
                    answer.put("msg", "验证码错误");
                    answer.put("result", "1");
                    return answer;
                }
                return Backend.ok("0");
            }
        });

        // a follow-up photo as base64 (URL-encoded), kept for the task
        backend.on(Backend.API + "HbpRecord/saveTempImage.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) throws Exception {
                @SuppressWarnings("unchecked")
                Map<String, String> photo = request.json(Map.class);
                String taskId = photo.get("taskId");
                if (taskId == null || taskId.isEmpty() || photo.get("strBase64") == null) {
                    throw new Backend.Failure("参数错误");
                }
                byte[] image = base64(URLDecoder.decode(photo.get("strBase64"), "UTF-8"));
                if (picture(image) == null) {
                    throw new Backend.Failure("图片无法识别");
                }
                keep(backend, taskId, "temp", image);
                return Backend.done("保存成功");
            }
        });

        backend.on(PHOTO + "getPicUrlsByTaskId.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String taskId = request.require("taskId");
                Map<String, Object> last = new LinkedHashMap<String, Object>();
                synchronized (store) {
                    Map<String, String> photos = store.taskPhotos.get(taskId);
                    last.put("lastPatPicUrl", photos == null || photos.get("pat") == null ? null : backend.url() + photos.get("pat"));
                    last.put("lastDocPicUrl", photos == null || photos.get("doc") == null ? null : backend.url() + photos.get("doc"));
                }
                return Backend.ok(last);
            }
        });

        // the likeness (0-100) of two photos given as base64 (URL-encoded in the form), as text; "-1" if one is no picture.
        // A photo sent from the server's pages (multipart, "pictures" or "cameraPic") is compared with the archive photo
        // of the resident personalid, the likeness answered as the result.
        backend.on("/ncdms-third-web/faceRec/FaceCompare.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) throws Exception {
                boolean sent = !request.parts.isEmpty();
                BufferedImage first = sent ? archive(store, request.require("personalid")) : picture(base64(request.require("image_base64_1")));
                BufferedImage second = picture(sent ? request.parts.get(0).content : base64(request.require("image_base64_2")));
                String likeness = first == null || second == null ? "-1" : String.format(Locale.ROOT, "%.2f", likeness(first, second));
                return sent ? Backend.ok(likeness) : likeness;
            }
        });

        // the face-compare module's first photo: kept, answered with its address and the original's (picUrl)
        backend.on("/nbphs-mb/app/apphdindex/FaceCompare.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) throws Exception {
                String original = request.require("picUrl");
                synchronized (store) {
                    if (!store.files.containsKey(path(backend, original))) {
                        throw new Backend.Failure("原照片不存在");
                    }
                }
                Map<String, Object> answer = new LinkedHashMap<String, Object>();
                answer.put("picUrl", backend.url() + keep(backend, null, null, upload(request)));
                answer.put("orlPath", original);
                return answer;
            }
        });

        // the face-compare module's second photo, of the resident personalid: flag "1" if it shows the person of his
        // archive photo, "0" if not; kept, with its address
        backend.on("/nbphs-mb/app/apphdindex/picModificate.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) throws Exception {
                BufferedImage archive = archive(store, request.require("personalid"));
                byte[] image = upload(request);
                BufferedImage photo = picture(image);
                Map<String, Object> answer = new LinkedHashMap<String, Object>();
                answer.put("flag", photo != null && likeness(archive, photo) >= SAME_PERSON ? "1" : "0");
                answer.put("picUrl", backend.url() + keep(backend, null, null, image));
                return answer;
            }
        });
    }

    /** The archive photo of the resident personalid. */
    private static BufferedImage archive(Store store, String personalid) {
        Store.Patient patient = store.patient(personalid);
        if (patient == null) {
            throw new Backend.Failure("居民不存在");
        }
        BufferedImage archive;
        synchronized (store) {
            archive = patient.photo == null ? null : picture(store.files.get(patient.photo));
        }
        if (archive == null) {
            throw new Backend.Failure("居民没有档案照");
        }
        return archive;
    }

    /** The request's "file". */
    private static byte[] upload(Request request) {
        Request.Part file = request.files.get("file");
        if (file == null || file.content.length == 0) {
            throw new Backend.Failure("未收到图片");
        }
        return file.content;
    }

    /** Keeps image under photo/ (and as the task's photo of that kind, if a task is given); its path. */
    private static String keep(Backend backend, String taskId, String kind, byte[] image) {
        String path = "photo/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        synchronized (backend.store) {
            backend.store.files.put(path, image);
            if (taskId != null) {
                Map<String, String> photos = backend.store.taskPhotos.get(taskId);
                if (photos == null) {
                    photos = new LinkedHashMap<String, String>();
                    backend.store.taskPhotos.put(taskId, photos);
                }
                photos.put(kind, path);
            }
        }
        return path;
    }

    /** The path in files of an address on this server. */
    private static String path(Backend backend, String url) {
        try {
            String path = new URI(url).getRawPath();
            return url.startsWith(backend.url()) && path != null ? path.substring(1) : url;
        } catch (Exception e) {
            return url;
        }
    }

    private static byte[] base64(String text) {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private static BufferedImage picture(byte[] image) {
        try {
            return image == null || image.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(image));
        } catch (IOException e) {
            return null;
        }
    }

    /** 0-100: the correlation of the two pictures' grey values on a 16x16 grid (0 where they go against each other). */
    static double likeness(BufferedImage a, BufferedImage b) {
        double[] x = grey(a);
        double[] y = grey(b);
        double mx = mean(x);
        double my = mean(y);
        double xy = 0;
        double xx = 0;
        double yy = 0;
        for (int i = 0; i < x.length; i++) {
            xy += (x[i] - mx) * (y[i] - my);
            xx += (x[i] - mx) * (x[i] - mx);
            yy += (y[i] - my) * (y[i] - my);
        }
        if (xx == 0 || yy == 0) {
            return xx == yy && Math.abs(mx - my) < 8 ? 100 : 0;
        }
        return Math.max(0, Math.min(1, xy / Math.sqrt(xx * yy))) * 100;
    }

    private static double[] grey(BufferedImage image) {
        BufferedImage small = new BufferedImage(16, 16, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = small.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, 16, 16, null);
        g.dispose();
        double[] values = new double[256];
        small.getRaster().getPixels(0, 0, 16, 16, values);
        return values;
    }

    private static double mean(double[] values) {
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return sum / values.length;
    }
}
