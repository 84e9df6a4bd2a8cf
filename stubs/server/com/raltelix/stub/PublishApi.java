// Stand-in for the app's backend: the recruiter's jobs, applicants and workers.
package com.raltelix.stub;

final class PublishApi {
    static void register(StubServer s) {
    }
}
