// Stand-in for the app's backend: the job seeker's "job wanted" posts and work records.
package com.raltelix.stub;

final class RecordApi {
    static void register(StubServer s) {
    }
}
