// Stand-in for Microsoft Clarity (com.microsoft.clarity, not served here), a session analytics service that is not rebuilt here.
package com.microsoft.clarity;

import com.microsoft.clarity.models.LogLevel;

public class ClarityConfig {

    private final String projectId;
    private final String userId;
    private final LogLevel logLevel;

    public ClarityConfig(String projectId, String userId, LogLevel logLevel) {
        this.projectId = projectId;
        this.userId = userId;
        this.logLevel = logLevel;
    }

    @Override
    public String toString() {
        return "ClarityConfig{projectId=" + projectId + ", userId=" + userId + ", logLevel=" + logLevel + "}";
    }
}
