// Plain stand-in for the unserved JPush SDK (no push service here): the answer to an alias/tag call.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
