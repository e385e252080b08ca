// Stand-in for Microsoft Clarity (com.microsoft.clarity, not served here), a session analytics service that is not rebuilt here.
package com.microsoft.clarity.models;

public enum LogLevel { Verbose, Debug, Info, Warning, Error, None }
