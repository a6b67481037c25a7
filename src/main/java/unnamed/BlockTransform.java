package unnamed;

/**
 * One round over a shared CipherState; the byte arrays are passed through the signature only.
 */
interface BlockTransform {
    void processBlock(byte[] in, byte[] out);
}
