/*
 * Holds an ApiClient, an integer client id and an options object in public final fields that only
 * the constructor assigns.
 */
package app.util;

public final class ApiRegistrationRecord {
    public final ApiClient apiClient;
    public final int clientId;
    public final com.google.android.gms.common.api.b<?> apiOptions;

    public ApiRegistrationRecord(ApiClient apiClient, int clientId, com.google.android.gms.common.api.b<?> apiOptions) {
        this.apiClient = apiClient;
        this.clientId = clientId;
        this.apiOptions = apiOptions;
    }
}
