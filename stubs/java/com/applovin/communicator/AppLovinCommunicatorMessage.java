// Stand-in declaration for a library-internal type used by androidx/activity/KindRunnable (an AppLovin SDK internal).
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
