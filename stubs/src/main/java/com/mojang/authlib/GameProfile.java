package com.mojang.authlib;

/** Stand-in of authlib's GameProfile: the local player's profile, with nothing in it. */
public class GameProfile {
}
