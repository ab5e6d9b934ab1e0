/*
 * Empty event type posted so subscribers can react to a theme change.
 */
package com.elsanor.mobifitnessdemo.event;

public class ThemeChangedEvent {
}
