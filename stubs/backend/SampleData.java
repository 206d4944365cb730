/*
 * Each value is a whole response body, and most are wrapped by ok() in a status-200 envelope whose
 * data field holds the payload. get/ep_special adds a total field, post/update_password's data is
 * an object, and get/config has no envelope.
 */
package backend;

import java.util.Map;

/** Stand-in backend data: what each endpoint answers until a test sets something else. */
final class SampleData {
    private SampleData() {
    }

    private static String ok(String data) {
        return "{\"status\":200,\"message\":\"Success\",\"data\":" + data + "}";
    }

    static void fill(Map<String, String> answers) {
        String course = "{\"id\":\"11\",\"course_name\":\"Quantitative Aptitude\",\"course_thumbnail\":\"\",\"folder_wise_course\":\"0\",\"expiry_date\":\"2027-01-31\",\"price\":\"499\",\"mrp\":\"999\",\"is_paid\":\"0\"}";
        answers.put("get/current_affairs", ok("[{\"id\":\"1\",\"title\":\"Budget session opens in Parliament\",\"type\":\"1\",\"created_at\":\"2026-12-18\"},"
                + "{\"id\":\"2\",\"title\":\"November in review\",\"type\":\"2\",\"created_at\":\"2026-12-01\"}]"));
        answers.put("get/study_material", ok("[{\"id\":\"1\",\"title\":\"Algebra basics\",\"image\":\"\"},{\"id\":\"2\",\"title\":\"Geometry formulas\",\"image\":\"\"}]"));
        answers.put("get/ep_special", "{\"status\":200,\"message\":\"Success\",\"total\":\"1\",\"data\":[{\"id\":\"5\",\"title\":\"Economy special\",\"type\":\"1\",\"created_at\":\"2026-12-05\"}]}");
        answers.put("get/profile", ok("[{\"id\":\"101\",\"name\":\"Asha Rao\",\"phone\":\"9000000001\",\"email\":\"asha@example.com\",\"username\":\"asha\",\"password\":\"set\","
                + "\"district\":\"Mysuru\",\"state\":\"Karnataka\",\"info_1\":\"Science\",\"info_2\":\"\",\"info_3\":\"India\",\"info_4\":\"City College\",\"info_5\":\"2026\",\"aadhar_image\":\"\",\"aadhar_status\":0}]"));
        answers.put("get/my_purchases", ok("[{\"itemid\":\"11\",\"itemtypeid\":\"1\",\"course\":[{\"course_name\":\"Quantitative Aptitude\",\"price\":\"499\",\"extended_validity_price\":\"199\"}]}]"));
        answers.put("post/update_password", "{\"status\":200,\"message\":\"Password updated\",\"data\":{\"id\":\"101\"}}");
        answers.put("get/combos", ok("[{\"id\":\"21\",\"title\":\"Bank exams combo\",\"price\":\"999\"}]"));
        answers.put("get/teacher_courses", ok("[" + course + "]"));
        answers.put("get/folder_courses", ok("[" + course + "]"));
        answers.put("get/current_affair_bytes", ok("[{\"id\":\"31\",\"title\":\"Repo rate unchanged\",\"created_at\":\"2026-12-17\"}]"));
        answers.put("get/feed", ok("[{\"id\":\"41\",\"title\":\"New mock test added\"}]"));
        answers.put("get/youtube_videos", ok("[{\"id\":\"51\",\"title\":\"Number series in 10 minutes\",\"video_id\":\"abc123\"}]"));
        answers.put("post/youtube_quota", ok("[]"));
        answers.put("post/contacts", ok("[]"));
        answers.put("get/config", "{\"basic\":{\"MARKETING_NOTIFICATIONS\":\"1\",\"MARKETING_NOTIFICATIONS_FREQUENCY\":\"3\"}}");
    }
}
