// Stand-in for the app's native Rime bridge (librime_jni.so), which can't be had: the 14 native
// functions of com.pridador.smartkeyboard.core.Rime, handed on to Debian's librime (rime_api.h),
// one session at a time. librime has no prediction, so selectPredictWords chooses nothing.
// Built by build.sh (run by the Maven build) with the machine's g++.
#include <jni.h>
#include <rime_api.h>
#include <rime/key_table.h>

#include <cstdarg>
#include <mutex>
#include <string>
#include <vector>

namespace {

RimeApi* api = rime_get_api();
RimeSessionId session = 0;
bool set_up = false;
std::mutex lock;  // the engine is called from the keyboard and from the application's start thread

#define PKG "com/pridador/smartkeyboard/core/"

// librime's text is UTF-8; JNI's NewStringUTF wants modified UTF-8, so it goes through UTF-16.
jstring to_java(JNIEnv* env, const char* s) {
  std::vector<jchar> out;
  const unsigned char* p = reinterpret_cast<const unsigned char*>(s ? s : "");
  while (*p) {
    unsigned int c = *p++;
    int more = c >= 0xF0 ? 3 : c >= 0xE0 ? 2 : c >= 0xC0 ? 1 : 0;
    if (more) c &= 0x3F >> more;
    for (; more && (*p & 0xC0) == 0x80; more--) c = (c << 6) | (*p++ & 0x3F);
    if (c >= 0x10000) {
      c -= 0x10000;
      out.push_back(static_cast<jchar>(0xD800 + (c >> 10)));
      out.push_back(static_cast<jchar>(0xDC00 + (c & 0x3FF)));
    } else {
      out.push_back(static_cast<jchar>(c));
    }
  }
  return env->NewString(out.data(), static_cast<jsize>(out.size()));
}

std::string from_java(JNIEnv* env, jstring s) {
  if (!s) return std::string();
  const char* chars = env->GetStringUTFChars(s, nullptr);
  std::string result(chars);
  env->ReleaseStringUTFChars(s, chars);
  return result;
}

jobject new_object(JNIEnv* env, const char* name, const char* signature, ...) {
  jclass cls = env->FindClass(name);
  jmethodID init = env->GetMethodID(cls, "<init>", signature);
  va_list args;
  va_start(args, signature);
  jobject obj = env->NewObjectV(cls, init, args);
  va_end(args);
  env->DeleteLocalRef(cls);
  return obj;
}

jobjectArray string_array(JNIEnv* env, const std::vector<std::string>& items) {
  jclass cls = env->FindClass("java/lang/String");
  jobjectArray array = env->NewObjectArray(static_cast<jsize>(items.size()), cls, nullptr);
  for (size_t i = 0; i < items.size(); i++) {
    jstring s = to_java(env, items[i].c_str());
    env->SetObjectArrayElement(array, static_cast<jsize>(i), s);
    env->DeleteLocalRef(s);
  }
  env->DeleteLocalRef(cls);
  return array;
}

void stop() {
  if (!session) return;
  api->destroy_session(session);
  api->finalize();
  session = 0;
}

}  // namespace

#define RIME_JNI(type, name) extern "C" JNIEXPORT type JNICALL Java_com_pridador_smartkeyboard_core_Rime_##name

RIME_JNI(void, startupRime)(JNIEnv* env, jclass, jstring shared_dir, jstring user_dir, jboolean full_check) {
  std::lock_guard<std::mutex> guard(lock);
  stop();
  std::string shared = from_java(env, shared_dir), user = from_java(env, user_dir);
  RIME_STRUCT(RimeTraits, traits);
  traits.shared_data_dir = shared.c_str();
  traits.user_data_dir = user.c_str();
  traits.distribution_name = "smartkeyboard";
  traits.distribution_code_name = "smartkeyboard";
  traits.distribution_version = "1.0";
  // librime's own modules only: the plugins that Debian may add (lua, octagram, charcode) are not
  // needed, and after a restart their leftover objects crashed the JVM at exit.
  const char* modules[] = {"core", "dict", "gears", nullptr};
  traits.modules = modules;
  if (!set_up) {  // glog may be set up once a process: errors to stderr, no log files
    traits.app_name = "rime.smartkeyboard";
    traits.min_log_level = 2;
    traits.log_dir = "";
    api->setup(&traits);
    set_up = true;
  }
  api->initialize(&traits);
  if (api->start_maintenance(full_check ? True : False)) api->join_maintenance_thread();
  session = api->create_session();
}

RIME_JNI(void, exitRime)(JNIEnv*, jclass) {
  std::lock_guard<std::mutex> guard(lock);
  stop();
}

RIME_JNI(jboolean, processRimeKey)(JNIEnv*, jclass, jint key_code, jint mask) {
  std::lock_guard<std::mutex> guard(lock);
  return session && api->process_key(session, key_code, mask) ? JNI_TRUE : JNI_FALSE;
}

RIME_JNI(jint, getKeycodeByName)(JNIEnv* env, jclass, jstring name) {
  return name ? RimeGetKeycodeByName(from_java(env, name).c_str()) : 0xFFFFFF;  // XK_VoidSymbol, as librime answers an unknown name
}

RIME_JNI(void, clearRimeComposition)(JNIEnv*, jclass) {
  std::lock_guard<std::mutex> guard(lock);
  if (session) api->clear_composition(session);
}

RIME_JNI(jboolean, selectRimeCandidate)(JNIEnv*, jclass, jint index) {
  std::lock_guard<std::mutex> guard(lock);
  return session && index >= 0 && api->select_candidate_on_current_page(session, index) ? JNI_TRUE : JNI_FALSE;
}

RIME_JNI(jboolean, selectPredictWords)(JNIEnv*, jclass, jint) {
  return JNI_FALSE;
}

RIME_JNI(jboolean, selectRimeSchema)(JNIEnv* env, jclass, jstring schema) {
  std::lock_guard<std::mutex> guard(lock);
  return session && schema && api->select_schema(session, from_java(env, schema).c_str()) ? JNI_TRUE : JNI_FALSE;
}

RIME_JNI(jstring, getCurrentRimeSchema)(JNIEnv* env, jclass) {
  std::lock_guard<std::mutex> guard(lock);
  char id[128] = "";
  if (session) api->get_current_schema(session, id, sizeof id);
  return to_java(env, id);
}

RIME_JNI(void, setRimeOption)(JNIEnv* env, jclass, jstring option, jboolean on) {
  std::lock_guard<std::mutex> guard(lock);
  if (session && option) api->set_option(session, from_java(env, option).c_str(), on ? True : False);
}

// The C API can't set the input: the composition is cleared and typed again with the part
// [caret_pos, caret_pos + length) replaced by new_key; the caret then stands after new_key.
RIME_JNI(jboolean, replaceRimeKey)(JNIEnv* env, jclass, jint caret_pos, jint length, jstring new_key) {
  std::lock_guard<std::mutex> guard(lock);
  if (!session) return JNI_FALSE;
  const char* current = api->get_input(session);
  std::string input = current ? current : "";
  if (caret_pos < 0 || length < 0 || static_cast<size_t>(caret_pos) > input.size()) return JNI_FALSE;
  std::string key = from_java(env, new_key);
  input.replace(caret_pos, length, key);
  api->clear_composition(session);
  bool ok = true;
  for (char c : input) ok = api->process_key(session, static_cast<unsigned char>(c), 0) && ok;
  api->set_caret_pos(session, caret_pos + key.size());
  return ok ? JNI_TRUE : JNI_FALSE;
}

RIME_JNI(jobject, getRimeCommit)(JNIEnv* env, jclass) {
  std::lock_guard<std::mutex> guard(lock);
  RIME_STRUCT(RimeCommit, commit);
  if (!session || !api->get_commit(session, &commit)) return nullptr;
  jstring text = to_java(env, commit.text);
  api->free_commit(&commit);
  return new_object(env, PKG "RimeCommit", "(Ljava/lang/String;)V", text);
}

RIME_JNI(jobject, getRimeStatus)(JNIEnv* env, jclass) {
  std::lock_guard<std::mutex> guard(lock);
  RIME_STRUCT(RimeStatus, status);
  if (!session || !api->get_status(session, &status)) return nullptr;
  jboolean composing = status.is_composing ? JNI_TRUE : JNI_FALSE;
  api->free_status(&status);
  return new_object(env, PKG "RimeStatus", "(Z)V", composing);
}

RIME_JNI(jobject, getRimeContext)(JNIEnv* env, jclass) {
  std::lock_guard<std::mutex> guard(lock);
  RIME_STRUCT(RimeContext, context);
  if (!session || !api->get_context(session, &context)) return nullptr;

  jstring preview = to_java(env, context.commit_text_preview);
  const RimeComposition& c = context.composition;
  jobject composition = new_object(env, PKG "RimeComposition", "(IIIILjava/lang/String;Ljava/lang/String;)V",
                                   c.length, c.cursor_pos, c.sel_start, c.sel_end,
                                   to_java(env, c.preedit), preview);

  const RimeMenu& m = context.menu;
  jclass item_class = env->FindClass(PKG "CandidateListItem");
  jobjectArray candidates = env->NewObjectArray(m.num_candidates, item_class, nullptr);
  for (int i = 0; i < m.num_candidates; i++) {
    jstring comment = to_java(env, m.candidates[i].comment), text = to_java(env, m.candidates[i].text);
    jobject item = new_object(env, PKG "CandidateListItem", "(Ljava/lang/String;Ljava/lang/String;)V", comment, text);
    env->SetObjectArrayElement(candidates, i, item);
    env->DeleteLocalRef(item);
    env->DeleteLocalRef(comment);
    env->DeleteLocalRef(text);
  }
  // The schema's labels, else its select keys, one a candidate.
  std::vector<std::string> labels;
  if (RIME_STRUCT_HAS_MEMBER(context, context.select_labels) && context.select_labels) {
    for (int i = 0; i < m.page_size && context.select_labels[i]; i++) labels.push_back(context.select_labels[i]);
  } else if (m.select_keys) {
    for (const char* k = m.select_keys; *k && labels.size() < static_cast<size_t>(m.page_size); k++) labels.push_back(std::string(1, *k));
  }
  jobject menu = new_object(env, PKG "RimeMenu", "([L" PKG "CandidateListItem;Z[Ljava/lang/String;)V",
                            candidates, m.is_last_page ? JNI_TRUE : JNI_FALSE, string_array(env, labels));

  jobject result = new_object(env, PKG "RimeContext", "(L" PKG "RimeComposition;L" PKG "RimeMenu;Ljava/lang/String;I)V",
                              composition, menu, preview, c.cursor_pos);
  api->free_context(&context);
  return result;
}
