/*
 * Empty event; receivers must re-read the stored unread count themselves.
 */
package com.elsanor.mobifitnessdemo.event;

public class UnreadNotificationCountChangedEvent {
}
