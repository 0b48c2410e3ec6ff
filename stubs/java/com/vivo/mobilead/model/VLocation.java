/*
 * Stand-in for the store's ad SDK; not the real SDK. It fills ads with a plain view.
 */
package com.vivo.mobilead.model;

public class VLocation {
}
